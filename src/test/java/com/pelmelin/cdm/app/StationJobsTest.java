package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J5-J7, J10, J11: the station lists, a station's detail and navigation to it. */
@Config(qualifiers = "w411dp-h891dp")
public class StationJobsTest extends AppTest {

    @BeforeClass
    public static void inHangzhou() {
        System.setProperty("app.location", "30.274100,120.155100,0571,330102,杭州市,上城区,中山北路1号");
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static StationDetailActivity openDetail(String stationInfoId) {
        StationDetailActivity detail = start(StationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "最近电站", "330100",
                "中山北路1号", stationInfoId, "120.155100", "30.274100", null), StationDetailActivity.class);
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tvStationName)).length() > 0);
        return detail;
    }

    /** The app's main screen, with the permissions that it asks for allowed; its station tab hosts the list fragments. */
    private static MainActivity openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <F extends Fragment> F stationTab(MainActivity main, Class<F> type) {
        waitUntil(() -> tabOrNull(main, type) != null && tabOrNull(main, type).getView() != null);
        F tab = tabOrNull(main, type);
        ViewPager pager = tab.getParentFragment().getView().findViewById(R.id.vpContent);
        pager.setCurrentItem(((StationHomeFragment) tab.getParentFragment()).getChildFragmentManager().getFragments().indexOf(tab));
        return tab;
    }

    private static <F extends Fragment> F tabOrNull(MainActivity main, Class<F> type) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            if (!(home instanceof StationHomeFragment) || !home.isAdded()) continue;
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private static BaseQuickAdapter<?, ?> listOf(Fragment fragment) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) fragment.getView().findViewById(R.id.rvData)).getAdapter();
    }

    private static BannerAdapter<?, ?> bannerOf(Fragment fragment) {
        return ((Banner<?, ?>) fragment.getView().findViewById(R.id.bannerContent)).getAdapter();
    }

    @Test
    public void theStationTabListsTheNearestStationsWithHotMarksAndRecommendsCards() {
        MainActivity main = openMain();
        NearbyFragment nearby = stationTab(main, NearbyFragment.class);
        waitUntil(() -> listOf(nearby).getData().size() == 8);
        List<NearStationBean.RecordsBean> rows = (List<NearStationBean.RecordsBean>) listOf(nearby).getData();
        assertEquals("西湖文化广场充电站", rows.get(0).getStationName());
        for (int i = 1; i < rows.size(); i++) assertTrue(rows.get(i - 1).getDistance() <= rows.get(i).getDistance());
        // the three best recommended stations carry the hot mark
        waitUntil(() -> rows.stream().filter(NearStationBean.RecordsBean::isHot).count() == 3);

        StationRecommendFragment recommend = stationTab(main, StationRecommendFragment.class);
        waitUntil(() -> bannerOf(recommend) != null && bannerOf(recommend).getRealCount() == 8);
        assertTrue(((StationBean) bannerOf(recommend).getData(0)).getStationName().length() > 0);
    }

    @Test
    public void theDiscountTabListsOnlyStationsWithARunningDiscount() {
        MainActivity main = openMain();
        LimitDiscountFragment discounts = stationTab(main, LimitDiscountFragment.class);
        // station 107's only activity gives no discount (ratio 1)
        waitUntil(() -> listOf(discounts).getData().size() == 7);
        NearStationBean.RecordsBean first = (NearStationBean.RecordsBean) listOf(discounts).getData().get(0);
        assertEquals("首单立减5元", first.getLimitDiscountActivity().getActivityDocument());
    }

    @Test
    public void theLowPriceRankListsTheDistrictsStationsCheapestFirst() {
        MainActivity main = openMain();
        LowPriceRankFragment rank = stationTab(main, LowPriceRankFragment.class);
        waitUntil(() -> bannerOf(rank) != null && bannerOf(rank).getRealCount() == 2);
        StationBean cheapest = (StationBean) bannerOf(rank).getData(0);
        StationBean next = (StationBean) bannerOf(rank).getData(1);
        assertEquals("上城区", cheapest.getAreaName());
        assertTrue(cheapest.getPriceShow().getCurrentPrice() <= next.getPriceShow().getCurrentPrice());
    }

    @Test
    public void aStationsDetailShowsItsPricesActivitiesPhotosAndPhones() {
        StationDetailActivity detail = openDetail("101");
        assertEquals("西湖文化广场充电站", text(detail, R.id.tvStationName));
        assertEquals("上城区中山北路西湖文化广场B2", text(detail, R.id.tvLocation));
        assertEquals("现场电话　0571-88000101", text(detail, R.id.tvLocationPhone));
        assertTrue(text(detail, R.id.tvStandardPrice).endsWith("元/度"));
        // activity 1 runs at this station (6 has ended): its operator's price is compared with the station's own
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rvData)).getAdapter().getItemCount());
        assertTrue(text(detail, R.id.tvLowPrice).startsWith("共比价2家运营商"));
        // two environment photos, and the top banner shows VR, map, pile and surroundings
        assertEquals("1/2", text(detail, R.id.tvEnvironmentIndicatorText));
        assertTrue(text(detail, R.id.tvIndictor).endsWith("/4"));

        detail.findViewById(R.id.btnPriceDetail).performClick();
        waitUntil(() -> detail.getSupportFragmentManager().findFragmentByTag("priceListDialog") != null);
        DialogFragment prices = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("priceListDialog");
        waitUntil(() -> prices.getDialog() != null && ((RecyclerView) prices.getDialog().findViewById(R.id.rvData)).getAdapter().getItemCount() == 3);

        detail.findViewById(R.id.llScore).performClick();
        Intent scores = shadowOf(detail).getNextStartedActivity();
        assertEquals(StationMakeScoreActivity.class.getName(), scores.getComponent().getClassName());
        assertEquals("101", scores.getStringExtra("stationInfoId"));
    }

    @Test
    public void navigatingToAStationEndsOnTheArrivalPageForThatStation() {
        StationDetailActivity detail = openDetail("101");
        detail.findViewById(R.id.shadowNav).performClick();
        // the navigation stand-in reports arrival; the arrival page follows two seconds later
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent arrival = shadowOf(detail).getNextStartedActivity();
        assertEquals(NavEndPageActivity.class.getName(), arrival.getComponent().getClassName());
        NavEndPageActivity end = start(arrival, NavEndPageActivity.class);
        waitUntil(() -> "前2小时免费".equals(text(end, R.id.tvPark)));
    }

    @Test
    public void anUnknownStationShowsNoDetailAndCannotBeReported() {
        StationDetailActivity detail = start(StationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "最近电站", "330100",
                "中山北路1号", "999", "120.155100", "30.274100", null), StationDetailActivity.class);
        // the server answers "no such station": nothing is filled in
        long answered = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > answered);
        assertEquals("", text(detail, R.id.tvStationName));
        detail.findViewById(R.id.btnErrorCollection).performClick();
        assertEquals("获取场站信息失败,请重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
