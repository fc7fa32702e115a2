/*
 * Drives the app's activity, discount, price-rule and H5 screens under Robolectric against the
 * stub backend, and checks both what each screen shows and what the server then records. Each test
 * opens its screens with open(), finds lists by walking the fragment tree with list() and
 * fragment(), and waits for asynchronous loads with waitUntil. Screen state is checked against
 * direct ApiHelper calls such as operatorHeat, closedRuleIds and findUserChooseRule. Setup stores
 * a saved Hangzhou area, grants permissions and logs out, so every test starts as a guest unless
 * it calls signIn. Tests that change system properties have them reset in restoreSettings.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.req.PhoneCodeReq;
import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.pelmelin.cdm.advert.ADCounter;
import com.pelmelin.cdm.app.ui.activities.BrowserActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeMealNotByShowActivity;
import com.pelmelin.cdm.app.ui.activities.CommonActiveDetailActivity;
import com.pelmelin.cdm.app.ui.activities.InviteUserBrowserActivity;
import com.pelmelin.cdm.app.ui.activities.DiscountPkgActivity;
import com.pelmelin.cdm.app.ui.activities.DiscountSettingActivity;
import com.pelmelin.cdm.app.ui.activities.LimitedTimeDiscountActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.MessageErrorFeedbackActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.activities.NewUserWelfareActivity;
import com.pelmelin.cdm.app.ui.activities.PriceRuleActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.SystemSettingActivity;
import com.pelmelin.cdm.app.ui.fragments.ActiveHomeFragment;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.stubserver.BackendServer;
import com.youth.banner.Banner;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Activity, discount, H5 page and notice jobs against the backend replacement, in Hangzhou. */
public class ActivityJobsTest extends AppTest {

    /** Where the app last located the user: West Lake district, Hangzhou (the city the backend's activities run in). */
    private static final String AREA = "330106";
    /**
     * Value that tests put in the "app.location" system property before building a screen;
     * restoreSettings puts LOCATION back afterwards, so the change lasts one test.
     */
    private static final String HANGZHOU = "30.259240,120.130200,0571,330106,杭州市,西湖区,北山街道曙光路";

    /**
     * Runs before every test, so each one starts with the same saved area, the same permissions
     * and no session.
     */
    @Before
    public void locateInHangzhou() {
        // AREA is also the area operatorHeat asks the server about, so the heat the screens change
        // and the heat read back refer to the same list;
        // activityListsOfACityWithoutActivitiesShowTheNoDataHint overwrites this within its own
        // test.
        AppLocationSaver.INSTANCE.saveAppLocation(AREA, 120.1551, 30.2741);
        grantLocation();
        // the HTTP client (and its cookies) outlives each test's application: end any session an earlier test left
        ApiHelper.getApi().logout().ignoreElements().onErrorComplete().blockingAwait();
    }

    @After
    public void restoreSettings() {
        // Undoes the HANGZHOU location that several tests set, so a later test is not run in the
        // wrong place.
        System.setProperty("app.location", LOCATION);
        // Clears the WeChat code that inviteFriendsPageSignsInThroughItsBridgeAndShares sets for
        // its sign-in.
        System.clearProperty("app.wechat.code");
    }

    /** Signs in with WeChat and binds a phone through the endpoints of the welcome flow; the session cookie is the app's. */
    private static void signIn(String weChatCode, String phone) {
        // The order matters: the WeChat login comes first, the SMS request then creates the code
        // that BackendServer.getLastSmsCode reads, and the bind needs that code; any failed step
        // fails the test here.
        assertTrue(ApiHelper.getApi().weChatLogin(weChatCode).blockingFirst().isSuccess());
        assertTrue(ApiHelper.getApi().sendVeryCode(phone).blockingFirst().isSuccess());
        assertTrue(ApiHelper.getApi().bindNewPhone(new PhoneCodeReq(phone, BackendServer.getLastSmsCode(phone))).blockingFirst().isSuccess());
        // Stores the server's user record in LoginHelper, so screens opened after this see a
        // signed-in user and not only a session cookie.
        LoginHelper.getInstance().saveUserInfo(ApiHelper.getApi().findUserInfo().blockingFirst().getData());
    }

    /** The list of the fragment whose argument has the value given. */
    private static RecyclerView list(FragmentActivity activity, String argument, Object value) {
        // Fails with the argument and value in the message, rather than returning null, when no
        // fragment on screen matches.
        RecyclerView found = list(activity.getSupportFragmentManager(), argument, value);
        if (found == null) throw new AssertionError("no fragment with " + argument + "=" + value);
        return found;
    }

    /**
     * Depth-first search. A fragment matches when its argument equals value and it already has a
     * view. value.equals is type-sensitive, so callers must pass the same boxed type the fragment
     * stored (Integer 1 or Boolean true here).
     */
    private static RecyclerView list(FragmentManager fm, String argument, Object value) {
        for (Fragment f : fm.getFragments()) {
            // A matching fragment without a view is passed over, but its child fragments are still
            // searched.
            if (f.getArguments() != null && value.equals(f.getArguments().get(argument)) && f.getView() != null) return f.getView().findViewById(R.id.rvData);
            // Child managers are only searched for added fragments, so fragments that are not
            // attached are never walked.
            RecyclerView child = f.isAdded() ? list(f.getChildFragmentManager(), argument, value) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Looks up the tag in this manager first and then searches child managers depth-first, so a
     * dialog shown from a nested fragment is found too.
     */
    private static Fragment fragment(FragmentManager fm, String tag) {
        if (fm.findFragmentByTag(tag) != null) return fm.findFragmentByTag(tag);
        for (Fragment f : fm.getFragments()) {
            Fragment child = f.isAdded() ? fragment(f.getChildFragmentManager(), tag) : null;
            if (child != null) return child;
        }
        return null;
    }

    /**
     * Recursive check over the view tree. isShown needs the view and all its ancestors to be
     * visible, so hidden text does not count. contentEquals compares the text as a CharSequence,
     * so styled text matches as well.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Returns the view of the first ActiveHomeFragment. That view can still be null if the tab's
     * fragment has not created it.
     */
    private static View activitiesTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ActiveHomeFragment) return f.getView();
        throw new AssertionError("no activities tab");
    }

    /** Opens the activities tab and taps its first banner, by the server's order the charging-meal one. */
    static void tapMealBanner(MainActivity main) {
        // Switches to the activities tab; the banner only exists inside that tab's fragment view.
        main.findViewById(R.id.rbActive).performClick();
        Banner<?, ?> banner = activitiesTab(main).findViewById(R.id.bannerContent);
        // Waits until both banners from the server have loaded, so the first banner is the one on
        // screen.
        waitUntil(() -> banner.getRealCount() == 2);
        // The first child of the ViewPager2 is the RecyclerView that holds its pages.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // Waits until the current page has a bound view holder; clicking before that would
        // dereference null.
        waitUntil(() -> pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
    }

    /**
     * Reads the tvTitle of the row at the given child index, after row() has laid the list out.
     */
    private static String title(RecyclerView list, int index) {
        return ((TextView) row(list, index).findViewById(R.id.tvTitle)).getText().toString();
    }

    /**
     * Waits until the activity has started another screen. getNextStartedActivity then removes
     * that intent, so the next call returns the screen started after it.
     */
    private static Intent next(Activity activity) {
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * setup() takes the activity through create, start and resume, so its views exist and its
     * first loads have been requested when it returns.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Returns 0 while the adapter is not set yet, so waitUntil conditions can poll before the
     * first load.
     */
    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * A list under Robolectric has no child views until it is measured and laid out; a 1080x1920
     * layout creates the rows that fit on screen. index counts on-screen children, so it matches
     * the adapter position only while the list has not scrolled.
     */
    private static View row(RecyclerView list, int index) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(index);
    }

    /** The user allowed location (and storage, which the app asks for with it). */
    private static void grantLocation() {
        // The permissions are granted on the shadow of the shared application, so every screen
        // opened afterwards sees them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Asks the server directly for the AREA list of operators and returns the hot number of the
     * one with this code; it fails the test if the code is missing.
     */
    private static int operatorHeat(String code) {
        for (ServiceProviderListBean app : ApiHelper.getApi().getHotApp(AREA).blockingFirst().getData()) if (code.equals(app.getCode())) return app.getHotNumber();
        throw new AssertionError("no operator " + code);
    }

    /**
     * Reads from the server, not from the screen, the ids of the price rules the signed-in user
     * has closed.
     */
    private static List<Integer> closedRuleIds() {
        PriceRuleBean rules = ApiHelper.getApi().findActiveRule().blockingFirst().getData();
        return rules.getUserCloseRuleResList().stream().map(PriceRuleBean.UserCloseRuleResListBean::getId).collect(java.util.stream.Collectors.toList());
    }

    @Test
    public void activitiesTabShowsTheCitysBannersLatestAndExpiredActivities() {
        // Set before MainActivity is built, so the tab loads with this location.
        System.setProperty("app.location", HANGZHOU);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rbActive).performClick();
        Banner<?, ?> banner = activitiesTab(main).findViewById(R.id.bannerContent);
        // The fragment of the first tab is the one whose typeCode argument is the Integer 1.
        RecyclerView latest = list(main, "typeCode", 1);
        // Waits for both loads, the list and the banners, since they can finish in either order.
        waitUntil(() -> count(latest) == 5 && banner.getRealCount() == 2);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("新用户首充立减", title(latest, 0));

        // Moves to the second tab without animation, so its fragment has a view before list()
        // looks for it.
        activitiesTab(main).<ViewPager>findViewById(R.id.vpContent).setCurrentItem(1, false);
        RecyclerView expired = list(main, "typeCode", 2);
        waitUntil(() -> count(expired) == 1);
        assertEquals("国庆充电节", title(expired, 0));
    }

    @Test
    public void activityDetailJoinsReportsSharesAndIsLeftWhenNotInteresting() {
        // The baseline is read before the click, so the wait below checks for exactly one more on
        // the server.
        int heat = operatorHeat("TELD");
        // Activity "1" is the one whose title the report intent later carries.
        CommonActiveDetailActivity detail = open(CommonActiveDetailActivity.class, CommonActiveDetailActivity.createIntent(context(), "1"));
        TextView join = detail.findViewById(R.id.btnEnd);
        waitUntil(join::isShown);
        assertEquals("前往参与", join.getText().toString());
        join.performClick();
        waitUntil(() -> operatorHeat("TELD") == heat + 1);

        detail.findViewById(R.id.ivWarn).performClick();
        // The report screen gets both the activity id and its title through intent extras.
        Intent report = next(detail);
        assertEquals(MessageErrorFeedbackActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("1", report.getStringExtra("id"));
        assertEquals("新用户首充立减", report.getStringExtra("msgTitle"));
        detail.findViewById(R.id.ivShare).performClick();
        // With the activity loaded, sharing shows no toast; for an unknown activity the same tap
        // shows an error toast.
        assertNull(ShadowToast.getTextOfLatestToast());

        TextView notInterested = detail.findViewById(R.id.btnStart);
        assertEquals("不感兴趣", notInterested.getText().toString());
        notInterested.performClick();
        // Not interested only closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void discountPackagesAndNewUserWelfareListTheCitysActivities() {
        DiscountPkgActivity packages = open(DiscountPkgActivity.class);
        RecyclerView pkgList = packages.findViewById(R.id.rvData);
        waitUntil(() -> count(pkgList) == 1);
        assertEquals("充电套餐特惠", title(pkgList, 0));
        row(pkgList, 0).performClick();
        // This detail intent passes the id under "activityId", while the report intent above uses
        // "id".
        Intent detail = next(packages);
        assertEquals(CommonActiveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2", detail.getStringExtra("activityId"));

        NewUserWelfareActivity welfare = open(NewUserWelfareActivity.class);
        RecyclerView welfareList = welfare.findViewById(R.id.rvData);
        waitUntil(() -> count(welfareList) == 2);
        assertEquals("新用户首充立减", title(welfareList, 0));
        assertEquals("邀请好友得券", title(welfareList, 1));
    }

    @Test
    public void limitedTimeCouponsAndOfflineActivitiesAreTwoTabs() {
        LimitedTimeDiscountActivity screen = open(LimitedTimeDiscountActivity.class);
        // The coupon tab is the fragment whose typeCode is 4; the offline tab below uses 3.
        RecyclerView coupons = list(screen, "typeCode", 4);
        waitUntil(() -> count(coupons) == 1);
        assertEquals("限时新券", title(coupons, 0));

        ((ViewPager) screen.findViewById(R.id.vpContent)).setCurrentItem(1, false);
        RecyclerView offline = list(screen, "typeCode", 3);
        waitUntil(() -> count(offline) == 1);
        assertEquals("周末线下车友会", title(offline, 0));
    }

    @Test
    public void couponNoticeGrantsTheCitysCouponsOnceAndAnnouncesThem() {
        System.setProperty("app.location", HANGZHOU);
        // A new WeChat code and phone for this test give a user with no coupons granted yet.
        signIn("t11-coupon-notice", "13900000024");
        // ADCounter's count is set to 0 before MainActivity opens.
        ADCounter.INSTANCE.setCount(0);
        MainActivity main = open(MainActivity.class);
        // The coupon notice is a dialog fragment tagged "couponDialog" that may sit in a nested
        // manager, hence fragment() and not a plain tag lookup.
        waitUntil(() -> fragment(main.getSupportFragmentManager(), "couponDialog") != null);
        // The server has granted two coupons to this user.
        assertEquals(2, ApiHelper.getApi().findUserCouponCountList().blockingFirst().getData().size());
        // each granted coupon is announced once: the server has none left to announce
        assertTrue(ApiHelper.getApi().findGiveAwayUserCouponCountNew().blockingFirst().getData().isEmpty());

        // one notice a coupon: closing the first with the configured button brings the second
        Fragment first = fragment(main.getSupportFragmentManager(), "couponDialog");
        // The button's label comes from the notice's configuration.
        TextView button = first.getView().findViewById(R.id.tvNewUserCouponCancle);
        assertEquals("去使用", button.getText().toString());
        button.performClick();
        // A new dialog under the same tag is told apart from the first by object identity.
        waitUntil(() -> fragment(main.getSupportFragmentManager(), "couponDialog") != null && fragment(main.getSupportFragmentManager(), "couponDialog") != first);
    }

    @Test
    public void inviteFriendsPageSignsInThroughItsBridgeAndShares() throws InterruptedException {
        // The sign-in below uses this WeChat code; restoreSettings clears it.
        System.setProperty("app.wechat.code", "j25-new-user");
        NewUserWelfareActivity welfare = open(NewUserWelfareActivity.class);
        RecyclerView list = welfare.findViewById(R.id.rvData);
        waitUntil(() -> count(list) == 2);
        row(list, 1).performClick();
        Intent page = next(welfare);
        assertEquals(InviteUserBrowserActivity.class.getName(), page.getComponent().getClassName());
        // A guest is sent to the invite page with isLogin=false in its URL.
        assertTrue(page.getStringExtra("url").contains("isLogin=false"));

        InviteUserBrowserActivity invite = open(InviteUserBrowserActivity.class, page);
        // The fragment in flContainer is the object the page's script calls through doLogin and
        // doShare.
        InviteUserBrowserActivity.BrowserFragment bridge = (InviteUserBrowserActivity.BrowserFragment) invite.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        WebView web = invite.findViewById(R.id.wbContent);
        assertEquals(page.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        // as the page's script calls WXShare.doLogin() on the WebView's bridge thread: WeChat answers, the app signs in,
        // has the new user bind a phone and reloads the page signed in
        Thread javaBridge = new Thread(bridge::doLogin);
        // doLogin runs on a thread of its own, and join() waits for it to return before the test
        // reads the screen it started.
        javaBridge.start();
        javaBridge.join();
        // Opens the WeChat entry screen with the intent doLogin caused to be started, which
        // completes the login.
        open(WXEntryActivity.class, next(invite));
        // Reuses the account test helpers: wait for SetPhoneActivity, enter the phone, then type
        // the SMS code the stub server sent to it.
        AccountJobsTest.typeSmsCode(AccountJobsTest.enterPhone(AccountJobsTest.waitForStarted(SetPhoneActivity.class), "13900000025"), "13900000025");
        // Waits until the WebView has loaded the signed-in URL.
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().contains("isLogin=true"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("activityId=5"));
        // No assertion follows: the share call only has to return without throwing.
        bridge.doShare("邀请好友得券", shadowOf(web).getLastLoadedUrl(), "每邀请1人得10元", 1);
    }

    @Test
    public void informationPageOpensInTheBrowserWithItsTitle() {
        SystemSettingActivity settings = open(SystemSettingActivity.class);
        // Opening About Us starts BrowserActivity; the title shown must match the item tapped.
        settings.findViewById(R.id.tvAboutUS).performClick();
        BrowserActivity browser = open(BrowserActivity.class, next(settings));
        assertTrue(shows(browser.getWindow().getDecorView(), "关于我们"));
        WebView web = browser.findViewById(R.id.wbContent);
        // The loaded URL is the app host's page address with the aboutus route.
        assertEquals("http://app-host.example/activity/#/aboutus", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void priceRuleIsTurnedOffAndOnAgain() {
        // A fresh user for this test, so the server starts with no closed rules and the check
        // below is exact.
        signIn("t11-price-rules", "13900000033");
        PriceRuleActivity activity = open(PriceRuleActivity.class);
        // The open-rules tab is the fragment whose inUse argument is Boolean true; the closed tab
        // uses false.
        RecyclerView active = list(activity, "inUse", true);
        waitUntil(() -> count(active) > 0);
        // The count is taken once the list has loaded, so the wait after closing checks that
        // exactly one row goes away.
        int before = count(active);
        String rule = ((TextView) row(active, 0).findViewById(R.id.tvTitle)).getText().toString();
        row(active, 0).findViewById(R.id.ivClose).performClick();
        waitUntil(() -> count(active) == before - 1);
        // The server, not only the list, records exactly one closed rule.
        assertEquals(1, closedRuleIds().size());

        // the closed tab shows it, and restoring it there turns it on again on the server
        ((ViewPager) activity.findViewById(R.id.vpContent)).setCurrentItem(1, false);
        RecyclerView closed = list(activity, "inUse", false);
        waitUntil(() -> count(closed) == 1);
        assertEquals(rule, ((TextView) row(closed, 0).findViewById(R.id.tvTitle)).getText().toString());
        row(closed, 0).findViewById(R.id.btnRestore).performClick();
        // Restoring is checked on the server: the closed list there becomes empty.
        waitUntil(() -> closedRuleIds().isEmpty());
    }

    @Test
    public void discountPreferenceIsChosenAndSaved() {
        signIn("t11-discount-setting", "13900000034");
        DiscountSettingActivity activity = open(DiscountSettingActivity.class);
        RecyclerView apps = activity.findViewById(R.id.rvData);
        waitUntil(() -> count(apps) > 0);
        ViewGroup tags = row(apps, 0).findViewById(R.id.flowData);
        // Taps the first rule tag of the first operator.
        tags.getChildAt(0).performClick();
        // Reset is enabled as soon as any choice is made, before anything is saved.
        assertTrue(activity.findViewById(R.id.btnReset).isEnabled());
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting saves the choice and closes the screen; the server is read only after that.
        waitUntil(activity::isFinishing);

        List<UserDiscountSettingBean> saved = ApiHelper.getApi().findUserChooseRule().blockingFirst().getData();
        assertTrue(saved.get(0).getActiveRuleChooseResponseList().get(0).isIsChoose());
        long chosen = saved.stream().flatMap(app -> app.getActiveRuleChooseResponseList().stream()).filter(UserDiscountSettingBean.ActiveRuleChooseResponseListBean::isIsChoose).count();
        // Exactly one choice was saved, so the tap chose that rule and nothing else.
        assertEquals(1, chosen);
    }
    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void mealBannerOpensTheMealPage() {
        System.setProperty("app.location", HANGZHOU);
        MainActivity main = open(MainActivity.class);
        // tapMealBanner clicks the first banner; the server lists the meal banner first.
        tapMealBanner(main);
        Intent meal = next(main);
        assertEquals(ChargeMealNotByShowActivity.class.getName(), meal.getComponent().getClassName());
        // The meal screen gets the meal id as a String extra.
        assertEquals("2", meal.getStringExtra("mealId"));
    }

    @Test
    public void offlineActivityOpensItsStationNearTheUser() {
        System.setProperty("app.location", HANGZHOU);
        MainActivity main = open(MainActivity.class);
        main.findViewById(R.id.rbActive).performClick();
        RecyclerView latest = list(main, "typeCode", 1);
        waitUntil(() -> count(latest) == 5);
        // The offline activity is the third row of the latest list.
        assertEquals("周末线下车友会", title(latest, 2));
        row(latest, 2).performClick();
        CommonActiveDetailActivity detail = open(CommonActiveDetailActivity.class, next(main));
        TextView stations = detail.findViewById(R.id.btnEnd);
        waitUntil(stations::isShown);
        assertEquals("查看附近场站", stations.getText().toString());
        // For an offline activity only the stations button shows; the other bottom button is
        // hidden.
        assertFalse(detail.findViewById(R.id.btnStart).isShown());
        stations.performClick();
        // the activity's only station
        StationDetailActivity station = open(StationDetailActivity.class, next(detail));
        waitUntil(() -> ((TextView) station.findViewById(R.id.tvStationName)).length() > 0);
        assertEquals("奥体中心充电站", ((TextView) station.findViewById(R.id.tvStationName)).getText().toString());
        // The price must be digits and dots followed by 元/度.
        assertTrue(((TextView) station.findViewById(R.id.tvStandardPrice)).getText().toString().matches("[0-9.]+元/度"));
    }

    @Test
    public void unknownActivityOffersNoActionsAndRefusesShareAndReport() {
        // No activity has id "999", so loading the detail fails.
        CommonActiveDetailActivity detail = open(CommonActiveDetailActivity.class, CommonActiveDetailActivity.createIntent(context(), "999"));
        // After the failed load the whole bottom button bar stays hidden.
        waitUntil(() -> !detail.findViewById(R.id.llBottomRoot).isShown());
        detail.findViewById(R.id.ivShare).performClick();
        assertEquals("获取活动失败,请重试", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.ivWarn).performClick();
        // Tapping report with no loaded activity starts no screen.
        assertNull(shadowOf(detail).peekNextStartedActivity());
    }

    @Test
    public void activityListsOfACityWithoutActivitiesShowTheNoDataHint() {
        // Replaces the AREA saved in setup with an area that has no activities.
        AppLocationSaver.INSTANCE.saveAppLocation("330203", 121.544, 29.8683);
        DiscountPkgActivity packages = open(DiscountPkgActivity.class);
        // The no-data hint appears only after the empty load finishes, so it is waited for.
        waitUntil(() -> packages.findViewById(R.id.tvNodata).isShown());
        assertEquals(0, count(packages.findViewById(R.id.rvData)));
    }

    @Test
    public void guestIsAskedToSignInForPriceRules() {
        // No signIn, and setup logged out, so the request is made as a guest.
        PriceRuleActivity activity = open(PriceRuleActivity.class);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The open-rules fragment is still found, but its list stays empty.
        assertEquals(0, count(list(activity, "inUse", true)));
    }

    @Test
    public void discountPreferencesAreKeptUntilResetAndSaved() {
        signIn("t11-discount-reset", "13900000035");
        // Saves rules 1 and 4 through the API before the screen opens, so it starts with choices
        // made and Reset enabled.
        ApiHelper.getApi().saveUserChooseRule(java.util.Arrays.asList(1, 4)).blockingFirst();
        DiscountSettingActivity activity = open(DiscountSettingActivity.class);
        RecyclerView apps = activity.findViewById(R.id.rvData);
        waitUntil(() -> count(apps) > 0 && activity.findViewById(R.id.btnReset).isEnabled());
        activity.findViewById(R.id.btnReset).performClick();
        // Reset clears the choices on screen at once and disables itself until something is chosen
        // again.
        assertFalse(activity.findViewById(R.id.btnReset).isEnabled());
        // the cleared list is drawn again before the user can tap on
        waitUntil(() -> count(apps) > 0);
        activity.findViewById(R.id.btnSubmit).performClick();
        // Submitting the empty choice saves it and closes the screen.
        waitUntil(activity::isFinishing);
        assertEquals(0, ApiHelper.getApi().findUserChooseRule().blockingFirst().getData().stream()
                .flatMap(app -> app.getActiveRuleChooseResponseList().stream()).filter(UserDiscountSettingBean.ActiveRuleChooseResponseListBean::isIsChoose).count());
    }

    @Test
    public void invitePageWithoutWeChatSaysOnlyWeChatSignInWorks() {
        // Removes the WeChat package from the shadow package manager, so the app sees WeChat as
        // not installed.
        shadowOf(context().getPackageManager()).removePackage("com.tencent.mm");
        InviteUserBrowserActivity invite = open(InviteUserBrowserActivity.class,
                InviteUserBrowserActivity.createIntent(context(), BackendServer.getBaseUrl() + "/static/invite.html", "5"));
        ((InviteUserBrowserActivity.BrowserFragment) invite.getSupportFragmentManager().findFragmentById(R.id.flContainer)).doLogin();
        assertEquals("暂仅支持微信登录", ShadowToast.getTextOfLatestToast());
        // The failed attempt leaves the user signed out.
        assertFalse(LoginHelper.getInstance().isLoggedIn());
    }
}
