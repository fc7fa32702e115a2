/*
 * Robolectric tests that drive the app's privilege-charging flows from screen to screen: signing
 * in, the privilege tab, scanning or typing a pile, and buying or extending a charge meal. Each
 * test signs in with signIn and then moves on by catching the intent the current screen started
 * and building that activity with next(). Loads that finish later are awaited with waitUntil.
 * Before opening a screen, the tests set the system properties "app.location", "app.scan.image"
 * and "app.wechat.code". The all list keeps every intent drained from a shadow's queue, so
 * started() can still find a screen after an earlier call consumed it.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.app.ui.activities.ChargeMealBuyPaySuccessActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeMealDetailActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeMealNotBuyDetailActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeMealNotByShowActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeNumberInputActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeNumberInputResultActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeSiteBuyAddStationActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeSiteBuyMapActivity;
import com.pelmelin.cdm.app.ui.activities.ChoseChargeMealActivity;
import com.pelmelin.cdm.app.ui.activities.CodeScanActivity;
import com.pelmelin.cdm.app.ui.activities.GuPrivilegeChargeActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.UserBuyPageState;
import com.pelmelin.cdm.app.ui.adapters.StationTabAdapter;
import com.pelmelin.cdm.app.ui.fragments.MineFragment;
import com.pelmelin.cdm.app.ui.fragments.PrivilegeChargeFragment;
import com.pelmelin.cdm.app.ui.fragments.StationHomeFragment;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.cdm.wxapi.WXPayEntryActivity;
import com.pelmelin.stubserver.BackendServer;
import com.pelmelin.stubserver.PaidOrders;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Clock;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import kotlin.Unit;

/** Privilege charging, scanning or typing a pile to charge, and buying, view and extend a charge meal. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrivilegeJobsTest extends AppTest {

    /** West Lake district, Hangzhou: the city of the privilege user's meal. */
    private static final String HANGZHOU = "30.2689,120.1321,0571,330106,杭州市,西湖区,黄龙路1号";
    /**
     * Second place, used only by the relocation step; the test waits for its street to appear in
     * the location header after the dialog is confirmed.
     */
    private static final String HANGZHOU_EAST = "30.2072,120.2113,0571,330108,杭州市,滨江区,江南大道228号";
    /**
     * Login code given to signIn and the owner of the order placed in privilegeUserHoldsAPaidMeal;
     * every test signs in with it.
     */
    private static final String PRIVILEGE_USER = "seed-privilege-user";

    /**
     * Set in inHangzhou. started(app, ...) drains this application's shadow queue, which is where
     * the WeChat entry screens' intents show up.
     */
    private Application app;
    /** Every screen started so far. */
    private final List<Intent> all = new java.util.ArrayList<>();

    /** The pay stand-in answers unpaid: the privilege user's 30-day meal of two stations is placed paid here. */
    @BeforeClass
    public static void privilegeUserHoldsAPaidMeal() {
        // Runs once for the whole class, so every test sees this order;
        // aUserWhoseMealHasRunOutGetsNoPrivilegeTab moves the server clock past it instead of
        // removing it.
        PaidOrders.place(PRIVILEGE_USER, 1, 11, 30, 10, 101, 103);
    }

    @Before
    public void inHangzhou() {
        // Reset before each test because tests change the location (relocation) and set a scan
        // image; a leftover value would leak into the next test.
        app = RuntimeEnvironment.getApplication();
        System.setProperty("app.location", HANGZHOU);
        // Without clearing, the next openScan would read the previous test's QR picture and start
        // or refuse a charge on its own.
        System.clearProperty("app.scan.image");
        // CAMERA is granted here, unlike in StationJobsTest, because the scan screen is opened in
        // these tests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
    }

    @Test
    public void privilegeUserSeesThePrivilegeTabWithStationsOfTheMealRelocatesAndOpensValleyStations() {
        // signIn must come first; openPrivilegeTab asserts that the first tab is privilege
        // charging, and a user without a running meal gets no such tab.
        signIn(PRIVILEGE_USER);
        PrivilegeChargeFragment privilege = openPrivilegeTab();
        View page = privilege.getView();
        TextView location = page.findViewById(R.id.tvLocation);
        RecyclerView stations = page.findViewById(R.id.rvData);
        // the two stations of the paid meal (the list also holds the location header)
        waitUntil(() -> stations.getAdapter().getItemCount() == 3);
        // nearest first
        assertEquals("浙大玉泉充电站", text(stations, 1, R.id.tvStationName));
        // Positions start at 1 because position 0 holds the location header; 1 and 2 follow the
        // nearest-first order.
        assertEquals("西湖文化广场充电站", text(stations, 2, R.id.tvStationName));
        // The header shows the street from HANGZHOU, the fix applied in inHangzhou.
        assertTrue(location.getText().toString().contains("黄龙路1号"));

        // relocate: confirm the dialog, the new place is shown
        System.setProperty("app.location", HANGZHOU_EAST);
        // The property was changed just before the tap, so the relocation that follows picks up
        // the east fix.
        page.findViewById(R.id.ivReLocation).performClick();
        // The dialog lives in the fragment's child manager under that tag, and it appears only
        // after the click has been handled, so the test waits for it.
        waitUntil(() -> privilege.getChildFragmentManager().findFragmentByTag("relocationConfirmDialog") != null);
        DialogFragment dialog = (DialogFragment) privilege.getChildFragmentManager().findFragmentByTag("relocationConfirmDialog");
        // Confirming starts the relocation; the header changes later, so the next line waits
        // instead of asserting at once.
        dialog.getDialog().findViewById(R.id.btnConfirm).performClick();
        waitUntil(() -> location.getText().toString().contains("江南大道228号"));

        // valley-time designated stations of the city
        View siteStations = page.findViewById(R.id.btnSiteStation);
        // The button becomes visible only after loading, so it is awaited before the click.
        waitUntil(() -> siteStations.getVisibility() == View.VISIBLE);
        siteStations.performClick();
        // The valley screen is started from the hosting activity, so its intent is read from that
        // activity's shadow.
        GuPrivilegeChargeActivity valley = next(privilege.requireActivity(), GuPrivilegeChargeActivity.class);
        RecyclerView designated = valley.findViewById(R.id.rvData);
        // Five rows, matching the five designated stations of the city used in
        // aSixthStationIsRefused.
        waitUntil(() -> designated.getAdapter().getItemCount() == 5);
        // Compared exactly, including the full-width spaces around the hours.
        assertEquals("以下场站仅　00:00~08:00　22:00~24:00　可用",
                ((TextView) valley.findViewById(R.id.tvStationUseTime)).getText().toString());
    }

    @Test
    public void privilegeUserScansAPileCodeOrTypesItsNumberToCharge() throws Exception {
        signIn(PRIVILEGE_USER);
        PrivilegeChargeFragment privilege = openPrivilegeTab();

        // typing: a number two piles of the meal's stations end with lists both
        CodeScanActivity scan = openScan(privilege);
        // the torch is on when the user leaves the scan screen; back on it, one tap turns the torch on again
        ImageView light = scan.findViewById(R.id.btnScanLight);
        // First tap. The pause and resume below pass through the instrumentation, so the
        // activity's own onPause and onResume run.
        light.performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(scan);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(scan);
        light.performClick();
        // The shadow drawable records the resource it was created from; after the second tap that
        // is ic_code_scan_light_off.
        assertEquals(R.mipmap.ic_code_scan_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());
        scan.findViewById(R.id.btnInputNumber).performClick();
        ChargeNumberInputActivity input = next(scan, ChargeNumberInputActivity.class);
        ((EditText) input.findViewById(R.id.etNumberInput)).setText("0101");
        // Submitting looks the number up asynchronously, so the result screen is awaited before
        // next() builds it.
        input.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> started(input, ChargeNumberInputResultActivity.class) != null);
        ChargeNumberInputResultActivity list = next(input, ChargeNumberInputResultActivity.class);
        RecyclerView rows = list.findViewById(R.id.rvData);
        // Two rows, one for each pile whose number ends with the typed digits.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("西湖文化广场充电站", text(rows, 0, R.id.tvStationName));

        // scanning: the pile's code is known, the charge starts and the scan screen closes
        System.setProperty("app.scan.image", qrImage("http://pile.example/charge?connectorId=1030101"));
        // openScan clears all first, so its wait sees only this new scan intent and not the one
        // from the typing step.
        CodeScanActivity scanned = openScan(privilege);
        // Finishing on its own, with no click, shows that the scanned code was accepted and the
        // charge was started.
        waitUntil(scanned::isFinishing);
    }

    @Test
    public void buyingAChargeMealChoosesItAddsStationsShowsThePremiumAndEndsUnpaid() {
        signIn(PRIVILEGE_USER);
        // A bare activity is enough as a host; only the intent it is asked to start matters.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChargeMealNotByShowActivity.Companion.start(host, "1");
        ChargeMealNotByShowActivity offer = next(host, ChargeMealNotByShowActivity.class);
        TextView coverage = offer.findViewById(R.id.tvMainCityCoverCount);
        // The coverage text stays empty until the offer loads.
        waitUntil(() -> coverage.getText().length() > 0);
        assertEquals("杭州市 5个电站", coverage.getText().toString());
        // three of the city's four districts have designated stations
        assertEquals("75%", ((TextView) offer.findViewById(R.id.tvCityCoverCount)).getText().toString());
        // Confirming the offer starts the meal chooser.
        offer.findViewById(R.id.btnConfirm).performClick();

        // choose the 90-day meal: 30 valley and 30 other kWh a day
        ChoseChargeMealActivity choose = next(offer, ChoseChargeMealActivity.class);
        RecyclerView days = choose.findViewById(R.id.rvDay);
        // Two day options load; index 1 is the 90-day meal.
        waitUntil(() -> days.getAdapter().getItemCount() == 2);
        holder(days, 1).itemView.performClick();
        // Worked from the rates in the confirm step: 90 × (0.04 × 30 + 0.08 × 30) = 90 × 3.6 =
        // 324.00, with no premium before any station is added.
        assertEquals("¥ 324.00", ((TextView) choose.findViewById(R.id.tvPrice)).getText().toString());
        choose.findViewById(R.id.btnConfirm).performClick();

        // add the two designated stations within 2 km of the chosen place; the premium follows
        ChargeSiteBuyAddStationActivity add = next(choose, ChargeSiteBuyAddStationActivity.class);
        // pickPlace returns the near-stations list once it holds exactly two rows for this place.
        RecyclerView near = pickPlace(add, "黄龙", 2);
        // Rows are found by name, not by position, so the test does not depend on the list's
        // order.
        holder(near, indexOf(near, "黄龙体育中心充电站")).itemView.findViewById(R.id.tvAddFlag).performClick();
        TextView premium = add.findViewById(R.id.tvAddPrice);
        // The premium after one station is 1.5.
        waitUntil(() -> premium.getText().toString().equals("1.5"));
        holder(near, indexOf(near, "浙大玉泉充电站")).itemView.findViewById(R.id.tvAddFlag).performClick();
        // A second station raises the premium to 1.95, an extra 0.45.
        waitUntil(() -> premium.getText().toString().equals("1.95"));
        // The button label is checked before tapping, as proof that the stations were added.
        assertEquals("确认添加", ((TextView) add.findViewById(R.id.btnConfirm)).getText().toString());
        add.findViewById(R.id.btnConfirm).performClick();

        // confirm and pay: 90 × (0.04 × 30 + 0.08 × 30 + 1.95)
        waitUntil(() -> started(add, ChargeMealNotBuyDetailActivity.class) != null);
        ChargeMealNotBuyDetailActivity confirm = next(add, ChargeMealNotBuyDetailActivity.class);
        // 90 × (1.2 + 2.4 + 1.95) = 90 × 5.55 = 499.50, the total price including both stations'
        // premium.
        assertEquals("¥ 499.50", ((TextView) confirm.findViewById(R.id.tvPrice)).getText().toString());
        // One info row for each added station.
        assertEquals(2, ((RecyclerView) confirm.findViewById(R.id.rvInfo)).getAdapter().getItemCount());
        confirm.findViewById(R.id.btnConfirm).performClick();
        // Payment is started from the application context, so the intent is looked for there.
        waitUntil(() -> started(app, WXPayEntryActivity.class) != null);
        // Building the pay entry screen delivers the payment answer to the app; in this test it
        // answers unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, started(app, WXPayEntryActivity.class)).setup();

        // unpaid: the confirm page stays, no success page, the order waits for payment
        assertFalse(confirm.isFinishing());
        // No success page was started from the confirm page.
        assertEquals(null, started(confirm, ChargeMealBuyPaySuccessActivity.class));
        // Queries the API directly with the same code that is the fourth field of HANGZHOU, and
        // reads the newest order's status flag.
        assertEquals("待支付", ApiHelper.getApi().recentlyPurchasedPackageData("330106").blockingFirst().getData().getFlag());
    }

    @Test
    public void myMealShowsItsCityStationsAndValleyHoursAndExtendsByAddingStations() {
        signIn(PRIVILEGE_USER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the saved app location has an area code before moving to the mine tab.
        waitUntil(() -> !AppLocationSaver.INSTANCE.getAppLocation().getAreaCode().isEmpty());
        main.findViewById(R.id.rbMine).performClick();
        MineFragment mineTab = null;
        // mineTab stays null if no MineFragment is attached, and the next line then fails with a
        // NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) mineTab = (MineFragment) f;
        RecyclerView menu = mineTab.getView().findViewById(R.id.rvData);
        // the meal row heads the menu
        waitUntil(() -> menu.getAdapter().getItemCount() == 4);
        holder(menu, 0).itemView.performClick();
        ChargeMealDetailActivity mine = next(main, ChargeMealDetailActivity.class);
        RecyclerView desp = mine.findViewById(R.id.rvDesp);
        // Five description rows: row 0 is the city and row 2 the valley hours.
        waitUntil(() -> desp.getAdapter().getItemCount() == 5);
        assertEquals("杭州市", text(desp, 0, R.id.tvSubTitle));
        assertEquals("00:00~08:00\n22:00~24:00", text(desp, 2, R.id.tvSubTitle));
        // Two info rows, one for each station of the paid meal.
        assertEquals(2, ((RecyclerView) mine.findViewById(R.id.rvInfo)).getAdapter().getItemCount());

        // extend: add a station to the meal and pay the added premium, which answers unpaid here
        mine.findViewById(R.id.btnBuy).performClick();
        // The extras are inspected before next() builds the screen; started() keeps the intent in
        // all, so next() finds this same intent.
        Intent extend = started(mine, ChargeSiteBuyAddStationActivity.class);
        assertEquals(UserBuyPageState.BUY_INIT, extend.getSerializableExtra("pageState"));
        // -1 is the default, so any missing extra fails the check.
        assertEquals(1, extend.getIntExtra("mealId", -1));
        ChargeSiteBuyAddStationActivity add = next(mine, ChargeSiteBuyAddStationActivity.class);
        RecyclerView near = pickPlace(add, "黄龙", 2);
        RecyclerView chosen = add.findViewById(R.id.rvSelectStations);
        holder(near, indexOf(near, "黄龙体育中心充电站")).itemView.findViewById(R.id.tvAddFlag).performClick();
        // Waits for the chosen list to hold the one added station before confirming.
        waitUntil(() -> chosen.getAdapter().getItemCount() == 1);
        add.findViewById(R.id.btnConfirm).performClick();
        // As in the buying test, payment goes through the pay entry screen started from the
        // application context.
        waitUntil(() -> started(app, WXPayEntryActivity.class) != null);
        Robolectric.buildActivity(WXPayEntryActivity.class, started(app, WXPayEntryActivity.class)).setup();
        // Because payment is unpaid, the add screen stays open.
        assertFalse(add.isFinishing());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void aSixthStationIsRefused() {
        signIn(PRIVILEGE_USER);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens the add screen directly, without going through the offer and chooser screens.
        ChargeSiteBuyAddStationActivity.Companion.start(host, UserBuyPageState.NOT_BUY_INIT, "杭州市", 900.0, 30.0, 30.0, 0f, 1, 11);
        ChargeSiteBuyAddStationActivity add = next(host, ChargeSiteBuyAddStationActivity.class);
        RecyclerView chosen = add.findViewById(R.id.rvSelectStations);
        // the city's five designated stations, from three places: each lists those within 2 km
        RecyclerView near = null;
        // The expected counts per place, 2 + 1 + 2, add up to the five designated stations.
        for (String[] place : new String[][]{{"黄龙", "2"}, {"西湖文化广场", "1"}, {"滨江奥体", "2"}}) {
            near = pickPlace(add, place[0], Integer.parseInt(place[1]));
            for (int i = 0; i < near.getAdapter().getItemCount(); i++) {
                // Copied to a final local so the lambda can use it; each tap must raise the chosen
                // count by exactly one before the next tap.
                final int count = chosen.getAdapter().getItemCount() + 1;
                holder(near, i).itemView.findViewById(R.id.tvAddFlag).performClick();
                waitUntil(() -> chosen.getAdapter().getItemCount() == count);
            }
        }
        // near is the last place's list. One more tap once five are chosen must give the limit
        // toast and leave the count at 5.
        holder(near, 0).itemView.findViewById(R.id.tvAddFlag).performClick();
        assertEquals("最多限制添加5个", ShadowToast.getTextOfLatestToast());
        assertEquals(5, chosen.getAdapter().getItemCount());
    }

    @Test
    public void anUnknownPileNumberAsksToCheckTheInput() {
        signIn(PRIVILEGE_USER);
        // The input screen is built on its own, with no scan screen before it.
        ChargeNumberInputActivity input = Robolectric.buildActivity(ChargeNumberInputActivity.class).setup().get();
        ((EditText) input.findViewById(R.id.etNumberInput)).setText("9999");
        input.findViewById(R.id.btnSubmit).performClick();
        // The toast comes after the server's answer, so the test waits for its text instead of
        // checking once.
        waitUntil(() -> "请检查输入信息".equals(ShadowToast.getTextOfLatestToast()));
        // No result screen was started for the unknown number.
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void aPileOutsideTheMealsStationsIsRefusedWithTheServersReason() throws Exception {
        signIn(PRIVILEGE_USER);
        PrivilegeChargeFragment privilege = openPrivilegeTab();
        // a pile of 运河天地充电站, which no meal of the user covers
        System.setProperty("app.scan.image", qrImage("http://pile.example/charge?connectorId=1040101"));
        // The scan image was set before opening, so the scan runs against a pile of a station
        // outside the user's meal.
        CodeScanActivity scan = openScan(privilege);
        // The dialog's text is found by walking its decor view with texts(), so the check does not
        // depend on view ids.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("该充电桩不在您的权益电站内"));
        // After a refusal the scan screen stays open.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void thePrivilegeTabStaysFirstWhenTheMainScreenIsRebuilt() {
        signIn(PRIVILEGE_USER);
        // Kept as a controller so that recreate() can be called on it.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        // The first tabs must be set up before recreating, otherwise the test would only see the
        // first build.
        waitUntil(() -> tabTitles(stationHome(screen.get())) != null);
        screen.recreate();
        // Looked up again because recreate() builds a new activity with new fragments.
        StationHomeFragment home = stationHome(screen.get());
        waitUntil(() -> tabTitles(home) != null);
        assertEquals("特权充电", tabTitles(home).get(0));
    }

    @Test
    public void aUserWhoseMealHasRunOutGetsNoPrivilegeTab() {
        signIn(PRIVILEGE_USER);
        // 100 days on, the paid 30-day meal has ended
        BackendServer.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(100)));
        // The server's clock is shared by all tests, so the finally block puts it back even when
        // an assertion fails.
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            StationHomeFragment home = stationHome(main);
            waitUntil(() -> tabTitles(home) != null);
            // Without a running meal, the nearest-stations tab comes first.
            assertEquals("最近电站", tabTitles(home).get(0));
            assertFalse(tabTitles(home).contains("特权充电"));
        } finally {
            BackendServer.setClock(null);
        }
    }

    // ---------------------------------------------------------------- steps

    /** Signs in through the app's WeChat login gate with the code the WeChat stand-in hands back. */
    private void signIn(String code) {
        // The code WeChat's login answer carries; here it is the user id passed to signIn.
        System.setProperty("app.wechat.code", code);
        // A one-slot array lets the owner lambda return the registry that is created right after
        // it, because the registry's constructor needs the owner.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        // Set only by the user callback, the fifth lambda; the other callbacks return Unit and
        // leave the flag alone.
        boolean[] done = new boolean[1];
        LoginStatusHelper.startLogin(owner, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                (auth, ok) -> Unit.INSTANCE, user -> {
                    done[0] = true;
                    return Unit.INSTANCE;
                }, bound -> Unit.INSTANCE);
        // Login starts the WeChat entry screen from the application context; building that screen
        // delivers the login answer.
        Robolectric.buildActivity(WXEntryActivity.class, started(app, WXEntryActivity.class)).setup();
        // Returns only after the signed-in user has been reported, so the tests' first requests
        // already run as that user.
        waitUntil(() -> done[0]);
    }

    /**
     * Throws AssertionError instead of returning null, so a missing tab fails with a clear
     * message.
     */
    private static StationHomeFragment stationHome(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StationHomeFragment) return (StationHomeFragment) f;
        }
        throw new AssertionError("no station tab");
    }

    /**
     * Returns null until the indicator has a navigator, which is why callers wait on it.
     */
    private static List<String> tabTitles(StationHomeFragment home) {
        CommonNavigator navigator = (CommonNavigator) ((MagicIndicator) home.getView().findViewById(R.id.indicator)).getNavigator();
        return navigator == null ? null : ((StationTabAdapter) navigator.getAdapter()).getTitles();
    }

    /** The station tab of the main screen, whose first page is privilege charging. */
    private PrivilegeChargeFragment openPrivilegeTab() {
        // Each call builds a new main screen.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StationHomeFragment home = stationHome(main);
        waitUntil(() -> tabTitles(home) != null);
        assertEquals("特权充电", tabTitles(home).get(0));
        ViewPager pages = home.getView().findViewById(R.id.vpContent);
        // instantiateItem gives the fragment already placed on page 0 if there is one, so this is
        // the live tab, not a fresh copy.
        Fragment first = (Fragment) pages.getAdapter().instantiateItem(pages, 0);
        assertTrue(first instanceof PrivilegeChargeFragment);
        // The fragment's view may not exist yet, and callers read views from it straight away.
        waitUntil(() -> first.getView() != null);
        return (PrivilegeChargeFragment) first;
    }

    private CodeScanActivity openScan(PrivilegeChargeFragment privilege) {
        // Clearing drops older scan intents, so the wait below returns only for the scan this
        // click starts.
        all.clear();
        privilege.getView().findViewById(R.id.flCodeScan).performClick();
        waitUntil(() -> started(privilege.requireActivity(), CodeScanActivity.class) != null);
        return next(privilege.requireActivity(), CodeScanActivity.class);
    }

    /** Picks the place on the map screen (its search answer) and waits for the designated stations near it. */
    private RecyclerView pickPlace(ChargeSiteBuyAddStationActivity add, String place, int stations) {
        // The map screen's intent is read and the screen built by hand, because Robolectric does
        // not run started activities by itself.
        add.findViewById(R.id.btnInputSite).performClick();
        Intent map = started(add, ChargeSiteBuyMapActivity.class);
        assertNotNull(map);
        ChargeSiteBuyMapActivity search = Robolectric.buildActivity(ChargeSiteBuyMapActivity.class, map).setup().get();
        ((SearchView) search.findViewById(R.id.etInut)).setQuery(place, false);
        RecyclerView places = search.findViewById(R.id.rvData);
        // Search results arrive asynchronously; the first result is taken.
        waitUntil(() -> places.getAdapter().getItemCount() > 0);
        holder(places, 0).itemView.performClick();
        // Picking a result finishes the map screen with a result.
        assertTrue(search.isFinishing());
        // Robolectric does not deliver activity results on its own, so the map screen's result
        // code and intent are passed back by hand.
        shadowOf(add).receiveResult(map, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        RecyclerView near = add.findViewById(R.id.rvStations);
        // The exact count lets the caller rely on how many near stations are listed.
        waitUntil(() -> near.getAdapter().getItemCount() == stations);
        return near;
    }

    /** The last screen of that type the context started, if any. */
    private Intent started(android.content.Context from, Class<? extends Activity> type) {
        // getNextStartedActivity removes each intent it returns, so every one is moved into all
        // before searching; an Activity's and an Application's queues are drained through their
        // own shadows.
        for (Intent i; (i = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity()) != null; ) all.add(i);
        // Searched from the end, so the most recent intent of that type wins.
        for (int i = all.size() - 1; i >= 0; i--) {
            Intent intent = all.get(i);
            if (intent.getComponent() != null && type.getName().equals(intent.getComponent().getClassName())) return intent;
        }
        return null;
    }

    private <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = started(from, type);
        // Fails with the screen's simple name if it was never started.
        assertNotNull(type.getSimpleName() + " not started", intent);
        // setup() runs create, start and resume, so the screen's views are ready when it is
        // returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * scrollToPosition alone does not create view holders; the explicit measure and layout on a
     * 1080 × 20000 area lay out the rows so the holder can be found.
     */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // A null holder means the position was not laid out or is out of range.
        assertNotNull(holder);
        return holder;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) holder(list, position).itemView.findViewById(id)).getText().toString();
    }

    private static int indexOf(RecyclerView list, String stationName) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each row is laid out through text(), so this works for rows that are not yet shown.
            if (stationName.equals(text(list, i, R.id.tvStationName))) return i;
        }
        // Fails rather than returning -1, so a missing station shows up by name.
        throw new AssertionError(stationName + " not listed");
    }

    /**
     * Depth-first and parent before children; a TextView that is also a ViewGroup would add its
     * own text and then its children's.
     */
    private static List<String> texts(View view) {
        List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(texts(group.getChildAt(i)));
        }
        return out;
    }

    private static String qrImage(String content) throws Exception {
        // A 300 × 300 matrix; set modules are painted black and the rest white in the loop below.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
        }
        // A temp file that is deleted when the JVM exits; its path is what callers put into
        // "app.scan.image".
        File file = File.createTempFile("pile", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }
}
