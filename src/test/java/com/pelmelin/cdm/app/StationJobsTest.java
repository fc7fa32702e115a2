/*
 * Robolectric tests for the station lists on the main screen's station tab, a station's detail
 * page, the panorama viewer and the arrival page after navigation, run at a fixed screen size. Tab
 * fragments are found among the child fragments of StationHomeFragment; the pager is then turned
 * to them, and their list or banner adapters are read. drag and tapRow send raw MotionEvents, so a
 * gesture passes through the views' own touch handling instead of calling a click listener. WeChat
 * requests are read from the list that AccountJobsTest.weChatRequests() returns.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.NavEndPageActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.fragments.LimitDiscountFragment;
import com.pelmelin.cdm.app.ui.fragments.LowPriceRankFragment;
import com.pelmelin.cdm.app.ui.fragments.NearbyFragment;
import com.pelmelin.cdm.app.ui.fragments.StationHomeFragment;
import com.pelmelin.cdm.app.ui.fragments.StationRecommendFragment;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.pelmelin.cdm.app.ui.activities.StationMakeScoreActivity;
import com.pelmelin.cdm.app.ui.activities.VRShowActivity;
import com.pelmelin.stubserver.BackendServer;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The station lists, a station's detail and navigation to it. */
@Config(qualifiers = "w411dp-h891dp")
public class StationJobsTest extends AppTest {

    /**
     * The start place for every test; its stations are the Hangzhou set that the lists and detail
     * pages assert on.
     */
    private static final String HANGZHOU = "30.274100,120.155100,0571,330102,杭州市,上城区,中山北路1号";
    /**
     * Used only for paging: the test says eleven stations are listed here, one more than a page of
     * ten.
     */
    private static final String SHANGHAI = "31.220000,121.460000,021,310104,上海市,徐汇区,淮海中路1号";

    @Before
    public void inHangzhou() {
        // theLowPriceRankLoadsWhenTheLocationComesAfterThePageOpened clears this again to open
        // with no fix.
        System.setProperty("app.location", HANGZHOU);
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static StationDetailActivity openDetail(String stationInfoId) {
        // The detail intent carries a fixed place and a station id; "999" in the last test is an
        // id the server does not know.
        StationDetailActivity detail = start(StationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "最近电站", "330100",
                "中山北路1号", stationInfoId, "120.155100", "30.274100", null), StationDetailActivity.class);
        // The name is filled only after loading, so a non-empty name shows the page has data.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tvStationName)).length() > 0);
        return detail;
    }

    /** The app's main screen, with the permissions that it asks for allowed; its station tab hosts the list fragments. */
    private static MainActivity openMain() {
        // Unlike in PrivilegeJobsTest, CAMERA is not granted here; none of these tests opens the
        // scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <F extends Fragment> F stationTab(MainActivity main, Class<F> type) {
        // Waits for both the fragment and its view, because callers read views from it right away.
        waitUntil(() -> tabOrNull(main, type) != null && tabOrNull(main, type).getView() != null);
        F tab = tabOrNull(main, type);
        ViewPager pager = tab.getParentFragment().getView().findViewById(R.id.vpContent);
        // The page index is taken as the tab's position among the home fragment's child fragments.
        pager.setCurrentItem(((StationHomeFragment) tab.getParentFragment()).getChildFragmentManager().getFragments().indexOf(tab));
        return tab;
    }

    private static <F extends Fragment> F tabOrNull(MainActivity main, Class<F> type) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            // Skips fragments that are not station homes or are no longer added, such as ones left
            // over from an earlier build.
            if (!(home instanceof StationHomeFragment) || !home.isAdded()) continue;
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static BaseQuickAdapter<?, ?> listOf(Fragment fragment) {
        // The unchecked cast assumes the rvData list is driven by a BaseQuickAdapter.
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.rvData)).getAdapter();
    }

    private static BannerAdapter<?, ?> bannerOf(Fragment fragment) {
        // May return null before the banner gets its adapter, which is why callers check for null
        // in their waits.
        return ((Banner<?, ?>) fragment.getView().findViewById(R.id.bannerContent)).getAdapter();
    }

    /** A finger drag over the view: down, past the touch slop, on by dy pixels, up. */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The first move of 50 px in the drag's direction passes the touch slop, so the second
        // move is handled as scrolling and not as a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + Integer.signum(dy) * 50, 0));
        // dy is signed: a positive value drags down (pull to refresh), a negative one drags up
        // (load more at the end).
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        waitUntil(() -> true);
    }

    /** A tap in the middle of a list row, laid out first: the touch goes to whichever view inside takes it. */
    private static View tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The same explicit layout as in PrivilegeJobsTest.holder, so the holder exists before it
        // is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        long t = SystemClock.uptimeMillis();
        // Down and up at the row's centre 50 ms apart, with no move in between, count as a tap;
        // the row's own child views decide which one takes it.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        waitUntil(() -> true);
        return row;
    }


    @Test
    public void theStationTabListsTheNearestStationsWithHotMarksAndRecommendsCards() {
        MainActivity main = openMain();
        NearbyFragment nearby = stationTab(main, NearbyFragment.class);
        // Eight Hangzhou stations once loaded.
        waitUntil(() -> listOf(nearby).getData().size() == 8);
        // rows is the adapter's data list; later waits read this same list to see reloads.
        List<NearStationBean.RecordsBean> rows = (List<NearStationBean.RecordsBean>) listOf(nearby).getData();
        assertEquals("西湖文化广场充电站", rows.get(0).getStationName());
        // Distances must not decrease along the list.
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getDistance() <= rows.get(i).getDistance());
        // the three best recommended stations carry the hot mark
        waitUntil(() -> rows.stream().filter(NearStationBean.RecordsBean::isHot).count() == 3);

        StationRecommendFragment recommend = stationTab(main, StationRecommendFragment.class);
        // Eight recommended cards; getRealCount ignores the extra pages a looping banner may add.
        waitUntil(() -> bannerOf(recommend) != null && bannerOf(recommend).getRealCount() == 8);
        assertTrue(((StationBean) bannerOf(recommend).getData(0)).getStationName().length() > 0);

        // in Shanghai (eleven stations) a pull-down relocates: a page of ten, the eleventh on pulling up at the end, then no more
        System.setProperty("app.location", SHANGHAI);
        // Turns the pager back to the nearby page before dragging its refresh view.
        stationTab(main, NearbyFragment.class);
        View refresh = nearby.getView().findViewById(R.id.refresh);
        // Pulling down reloads from page one with the Shanghai fix set just before.
        drag(refresh, 600);
        waitUntil(() -> "徐家汇充电站".equals(rows.get(0).getStationName()));
        // The first page holds ten rows.
        assertEquals(10, rows.size());
        RecyclerView list = nearby.getView().findViewById(R.id.rvData);
        list.scrollToPosition(listOf(nearby).getItemCount() - 1);
        // The list must not be able to scroll further down before pulling up, so the pull up loads
        // more instead of scrolling.
        waitUntil(() -> !list.canScrollVertically(1));
        drag(refresh, -600);
        // The second page adds the eleventh station.
        waitUntil(() -> rows.size() == 11);
        assertEquals("临港充电站", rows.get(10).getStationName());
        drag(refresh, -600);
        // A third pull up runs with nothing left to load; after waiting one second the count must
        // still be 11.
        long settled = System.currentTimeMillis() + 1000;
        waitUntil(() -> System.currentTimeMillis() > settled);
        assertEquals(11, rows.size());

        // a new fix back in Hangzhou lists its stations from the first page again
        System.setProperty("app.location", HANGZHOU);
        // A new fix is asked for on behalf of the nearby fragment; the list then reloads from the
        // first page.
        main.requestLocation(nearby, false);
        waitUntil(() -> rows.size() == 8 && "西湖文化广场充电站".equals(rows.get(0).getStationName()));
    }

    @Test
    public void theDiscountTabListsOnlyStationsWithARunningDiscount() {
        MainActivity main = openMain();
        LimitDiscountFragment discounts = stationTab(main, LimitDiscountFragment.class);
        // station 107's only activity gives no discount (ratio 1)
        waitUntil(() -> listOf(discounts).getData().size() == 7);
        // The first listed station's limited-discount activity text is checked.
        NearStationBean.RecordsBean first = (NearStationBean.RecordsBean) listOf(discounts).getData().get(0);
        assertEquals("首单立减5元", first.getLimitDiscountActivity().getActivityDocument());
    }

    @Test
    public void theLowPriceRankListsTheDistrictsStationsCheapestFirst() {
        MainActivity main = openMain();
        LowPriceRankFragment rank = stationTab(main, LowPriceRankFragment.class);
        // Two stations are in the district's rank.
        waitUntil(() -> bannerOf(rank) != null && bannerOf(rank).getRealCount() == 2);
        StationBean cheapest = (StationBean) bannerOf(rank).getData(0);
        StationBean next = (StationBean) bannerOf(rank).getData(1);
        assertEquals("上城区", cheapest.getAreaName());
        // Cheapest first: the current price must not go up from the first card to the second.
        assertTrue(cheapest.getPriceShow().getCurrentPrice() <= next.getPriceShow().getCurrentPrice());

        // sharing sends WeChat a mini-program card of the district's ranking, titled with the shown station's cheapest period
        List<BaseReq> sent = AccountJobsTest.weChatRequests();
        // Sharing is asynchronous, so the test waits for the request to reach the list.
        rank.getView().findViewById(R.id.btnShare).performClick();
        waitUntil(() -> !sent.isEmpty());
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        // The title is given as the failure message, so a mismatch shows the real title.
        assertTrue(share.message.title, share.message.title.startsWith(cheapest.getStationName() + " ") && share.message.title.endsWith(",上城区附近充电站低价排行榜"));
        // The card's mini-program path carries the district code from HANGZHOU.
        assertTrue(((WXMiniProgramObject) share.message.mediaObject).path.contains("areaCode=330102"));
    }

    @Test
    public void theLowPriceRankLoadsWhenTheLocationComesAfterThePageOpened() {
        // The page opens with no location set.
        System.clearProperty("app.location");
        MainActivity main = openMain();
        LowPriceRankFragment rank = stationTab(main, LowPriceRankFragment.class);
        // A fixed 1.5 s pass before any location arrives.
        long settled = System.currentTimeMillis() + 1500;
        waitUntil(() -> System.currentTimeMillis() > settled);
        System.setProperty("app.location", HANGZHOU);
        // Once the location comes in after the page opened, the rank must still load.
        main.requestLocation(rank, false);
        waitUntil(() -> bannerOf(rank) != null && bannerOf(rank).getRealCount() == 2);
    }

    @Test
    public void aStationsDetailShowsItsPricesActivitiesPhotosAndPhones() {
        StationDetailActivity detail = openDetail("101");
        assertEquals("西湖文化广场充电站", text(detail, R.id.tvStationName));
        assertEquals("上城区中山北路西湖文化广场B2", text(detail, R.id.tvLocation));
        assertEquals("现场电话　0571-88000101", text(detail, R.id.tvLocationPhone));
        // Only the unit suffix is checked; the number depends on the time of day.
        assertTrue(text(detail, R.id.tvStandardPrice).endsWith("元/度"));
        // activity 1 runs at this station (6 has ended): its operator's price is compared with the station's own
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvData)).getAdapter().getItemCount());
        // The price comparison line counts two operators.
        assertTrue(text(detail, R.id.tvLowPrice).startsWith("共比价2家运营商"));
        // two environment photos, and the top banner shows VR, map, pile and surroundings
        assertEquals("1/2", text(detail, R.id.tvEnvironmentIndicatorText));
        // Four banner pages on top; only the total is checked because the current page can move.
        assertTrue(text(detail, R.id.tvIndictor).endsWith("/4"));
        // the first page, the front picture, loads in place of the error picture
        ViewPager2 pages = ((Banner<?, ?>) detail.findViewById(R.id.bannerContent)).getViewPager2();
        // Polls until the first banner page has a picture created from any resource other than the
        // error image.
        waitUntil(() -> {
            RecyclerView.ViewHolder page = ((RecyclerView) pages.getChildAt(0)).findViewHolderForAdapterPosition(0);
            Drawable picture = page == null ? null : ((ImageView) page.itemView).getDrawable();
            return picture != null && shadowOf(picture).getCreatedFromResId() != R.mipmap.ic_app_img_error;
        });
        // the tabs and tags page their banners by index: 路线 shows page 2, the second tag its photo
        detail.findViewById(R.id.tvRoad).performClick();
        // Tapping the route tab turns the top banner to page 2.
        assertEquals("2/4", text(detail, R.id.tvIndictor));
        ((ViewGroup) detail.findViewById(R.id.tflEnvironment)).getChildAt(1).performClick();
        // Tapping the second tag turns the photo banner to its second page.
        assertEquals("2/2", text(detail, R.id.tvEnvironmentIndicatorText));

        detail.findViewById(R.id.btnPriceDetail).performClick();
        // The price dialog is a fragment tagged "priceListDialog" and appears after the click is
        // handled.
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("priceListDialog") != null);
        DialogFragment prices = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("priceListDialog");
        // Three price periods once the dialog's list has loaded.
        waitUntil(() -> prices.getDialog() != null && ((RecyclerView) prices.getDialog().findViewById(R.id.rvData)).getAdapter().getItemCount() == 3);

        detail.findViewById(R.id.llScore).performClick();
        // The score screen is started with the station id.
        Intent scores = shadowOf(detail).getNextStartedActivity();
        assertEquals(StationMakeScoreActivity.class.getName(), scores.getComponent().getClassName());
        assertEquals("101", scores.getStringExtra("stationInfoId"));
    }

    @Test
    public void aStationsDetailSharesOpensItsVrDialsGoesToChargeAndToNearbyStations() {
        StationDetailActivity detail = openDetail("101");
        List<BaseReq> sent = AccountJobsTest.weChatRequests();
        detail.findViewById(R.id.ivShare).performClick();
        waitUntil(() -> !sent.isEmpty());
        // Removed from the list so that the later wait on sent sees only the mini-program request.
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.remove(0);
        assertTrue(share.message.title.endsWith(",全景查看西湖文化广场充电站"));
        assertTrue(((WXMiniProgramObject) share.message.mediaObject).path.contains("stationInfoId=101"));

        // back on the VR tab from another, the VR spot opens the panorama
        detail.findViewById(R.id.tvRoad).performClick();
        // Going from the route tab back to the VR tab, the VR spot must still open the panorama.
        detail.findViewById(R.id.tvVR).performClick();
        detail.findViewById(R.id.viewBannerVrCenter).performClick();
        Intent vr = shadowOf(detail).getNextStartedActivity();
        assertEquals(VRShowActivity.class.getName(), vr.getComponent().getClassName());
        // The panorama URL ends with the station's VR image path.
        assertTrue(vr.getStringExtra("url").endsWith("/static/vr-101.jpg"));

        detail.findViewById(R.id.tvLocationPhone).performClick();
        // Dialling is started from the application context, so that shadow is read.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0571-88000101"), dial.getData());

        // the sheet: the operators' rows (go charge in the operator's WeChat mini program), then the three nearest stations
        RecyclerView sheet = detail.findViewById(R.id.rvSheetBottomList);
        // Row 1 is an operator row; tapping it launches the operator's WeChat mini program.
        View operator = tapRow(sheet, 1);
        assertEquals("打开特来电小程序", ((TextView) operator.findViewById(R.id.tvStartType)).getText().toString());
        waitUntil(() -> !sent.isEmpty());
        assertEquals("gh_teld_mini", ((WXLaunchMiniProgram.Req) sent.get(0)).userName);
        // Seven sheet rows in all: the operators' rows, then the three nearest stations.
        assertEquals(7, sheet.getAdapter().getItemCount());
        // Row 4 is the first of the nearest stations here.
        View nearest = tapRow(sheet, 4);
        assertEquals("湖滨银泰充电站", ((TextView) nearest.findViewById(R.id.tvStationName)).getText().toString());
        // Tapping a nearby station opens its own detail with its id.
        assertEquals("108", shadowOf(detail).getNextStartedActivity().getStringExtra("stationInfoId"));
    }

    /** Back on the loaded panorama after another app was in front, no loading dialog is left over it. */
    @Test
    public void thePanoramaKeepsNoLoadingDialogWhenTheUserComesBack() {
        ActivityController<VRShowActivity> vr = Robolectric.buildActivity(VRShowActivity.class,
                VRShowActivity.newIntent(RuntimeEnvironment.getApplication(), BackendServer.getBaseUrl() + "/static/vr-101.jpg")).setup();
        ViewGroup panorama = vr.get().findViewById(R.id.vrShow);
        // Waits until the panorama image is set and no dialog is showing.
        waitUntil(() -> ((ImageView) panorama.getChildAt(0)).getDrawable() != null && noDialogShown());
        // A full background and return cycle of the activity's lifecycle.
        vr.pause().stop().restart().start().resume();
        waitUntil(StationJobsTest::noDialogShown);
    }

    private static boolean noDialogShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog at all, or the latest one has been dismissed, counts as none shown.
        return dialog == null || !dialog.isShowing();
    }

    @Test
    public void navigatingToAStationEndsOnTheArrivalPageForThatStation() {
        StationDetailActivity detail = openDetail("101");
        // Starting navigation; the next screen comes only after the arrival report, so the wait
        // below polls with peek, which leaves the intent in the queue.
        detail.findViewById(R.id.shadowNav).performClick();
        // the navigation stand-in reports arrival; the arrival page follows two seconds later
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent arrival = shadowOf(detail).getNextStartedActivity();
        assertEquals(NavEndPageActivity.class.getName(), arrival.getComponent().getClassName());
        NavEndPageActivity end = start(arrival, NavEndPageActivity.class);
        // The arrival page loads the parking text after it opens.
        waitUntil(() -> "前2小时免费".equals(text(end, R.id.tvPark)));
    }

    @Test
    public void anUnknownStationShowsNoDetailAndCannotBeReported() {
        StationDetailActivity detail = start(StationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "最近电站", "330100",
                "中山北路1号", "999", "120.155100", "30.274100", null), StationDetailActivity.class);
        // the server answers "no such station": nothing is filled in
        long answered = System.currentTimeMillis() + 2000;
        // There is nothing to wait on for a failed load, so the test waits a fixed two seconds.
        waitUntil(() -> System.currentTimeMillis() > answered);
        // The name stays empty because nothing was filled in.
        assertEquals("", text(detail, R.id.tvStationName));
        detail.findViewById(R.id.btnErrorCollection).performClick();
        // Reporting without station data gives a toast and no new screen.
        assertEquals("获取场站信息失败,请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
