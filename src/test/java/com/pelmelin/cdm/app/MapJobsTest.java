package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.PieChart;
import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.ui.activities.ChargeMealNotByShowActivity;
import com.pelmelin.cdm.app.ui.activities.ChargeSiteMapActivity;
import com.pelmelin.cdm.app.ui.activities.CityListActivity;
import com.pelmelin.cdm.app.ui.activities.CityStationSearchActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.MapScreenActivity;
import com.pelmelin.cdm.app.ui.activities.ServerProviderDetailActivity;
import com.pelmelin.cdm.app.ui.activities.ServiceProviderActivity;
import com.pelmelin.cdm.app.ui.activities.StationMapActivity;
import com.pelmelin.cdm.app.ui.fragments.NearbyFragment;
import com.pelmelin.cdm.app.ui.fragments.StationMapFragment;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.widgets.map_cluster.Cluster;
import com.pelmelin.cdm.widgets.map_cluster.ClusterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Locate me / pick a city, place search, station map, meal station map, operators. */
public class MapJobsTest extends AppTest {

    /** A street in Hangzhou (上城区), where the backend replacement has stations, operators and activities. */
    private static final String HANGZHOU = "30.2700,120.1550,0571,330102,杭州市,上城区,延安路98号";

    @Before
    public void locateInHangzhouWithPermission() {
        System.setProperty("app.location", HANGZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    // ------------------------------------------------------------------ helpers

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        waitUntil(() -> find(activity.getSupportFragmentManager().getFragments(), type) != null);
        return find(activity.getSupportFragmentManager().getFragments(), type);
    }

    private static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, checked and opened as the app would. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    /** Texts of the views with this id in the list's shown rows. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void clickRow(RecyclerView list, int id, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i).findViewById(id);
            if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list, id));
    }

    private static String text(View root, int id) {
        View v = root.findViewById(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Waits until the value is the expected one; else fails showing the last value. */
    private static <T> void waitFor(T expected, Supplier<T> actual) {
        try {
            waitUntil(() -> expected.equals(actual.get()));
        } catch (AssertionError e) {
            assertEquals(expected, actual.get());
        }
    }

    private static List<Marker> stationMarkers(AMap map) {
        List<Marker> out = new ArrayList<>();
        for (Marker m : map.getMapScreenMarkers()) if (m.getObject() != null) out.add(m);
        return out;
    }

    /** Names of the stations that the map's markers stand for. */
    private static Set<String> stationNames(AMap map) {
        Set<String> out = new HashSet<>();
        for (Marker m : stationMarkers(map)) for (ClusterItem item : ((Cluster) m.getObject()).getClusterItems()) out.add(item.getTitle());
        return out;
    }

    /** Brings the station to the middle of the map, close up, and taps it there. */
    private static void tapStation(MapView mapView, double lat, double lng) {
        AMap map = mapView.getMap();
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 17));
        waitUntil(() -> stationMarkers(map).size() == 1);
        float x = mapView.getWidth() / 2f, y = mapView.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The first view on the screen that shows this text. */
    private static TextView withText(Activity screen, String text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return (TextView) found.get(0);
    }

    /** Submits the filter screen and hands its result back to the map tab that opened it. */
    private static void submit(MainActivity main, MapScreenActivity filters) {
        filters.findViewById(R.id.btnSubmit).performClick();
        waitUntil(filters::isFinishing);
        shadowOf(main).receiveResult(filters.getIntent(), shadowOf(filters).getResultCode(), shadowOf(filters).getResultIntent());
    }

    private static View nearbyHeader(NearbyFragment nearby) {
        return nearby.getView().findViewById(R.id.tvLocation);
    }

    // ------------------------------------------------------------------ jobs

    /** The app locates the phone, and the nearby list shows where and the server's stations there. */
    @Test
    public void locateMeFillsTheNearbyListForTheFix() {
        MainActivity main = startMain();
        NearbyFragment nearby = fragment(main, NearbyFragment.class);
        RecyclerView list = nearby.getView().findViewById(R.id.rvData);

        waitUntil(() -> "延安路98号".equals(((TextView) nearbyHeader(nearby)).getText().toString()));
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        assertEquals("330102", AppLocationSaver.INSTANCE.getAppLocation().getAreaCode());
        assertTrue(texts(list, R.id.tvStationName).contains("西湖文化广场充电站"));
    }

    /** Without a fix the user picks a city from the server's list; the pick is kept in the history. */
    @Test
    public void pickACityWhenLocationFails() {
        System.clearProperty("app.location");
        CityListActivity cities = open(CityListActivity.class, CityListActivity.createIntent(RuntimeEnvironment.getApplication(), "", ""));
        RecyclerView list = cities.findViewById(R.id.rvDataList);

        waitFor("定位城市：定位失败", () -> text(cities.getWindow().getDecorView(), R.id.tvCityLocation));
        waitFor(3, () -> texts(list, R.id.tvName).size());
        assertEquals(List.of("杭州市", "宁波市", "上海市"), texts(list, R.id.tvName));
        // sorted and tagged by the index helper, as the index bar reads them
        assertEquals(List.of("H", "N", "S"), texts(list, R.id.tvPinYin));
        // each letter heads its group, above the city's name
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.tvPinYin) != null) assertTrue(row.findViewById(R.id.tvPinYin).getBottom() <= row.findViewById(R.id.tvName).getTop());
        }
        assertTrue(cities.findViewById(R.id.tvHistoryCityTitle).getVisibility() != View.VISIBLE);

        clickRow(list, R.id.tvName, "宁波市");
        assertTrue(cities.isFinishing());
        Intent result = shadowOf(cities).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("宁波市", result.getStringExtra("cityName"));
        assertEquals("330200", result.getStringExtra("adCode"));

        CityListActivity again = open(CityListActivity.class, CityListActivity.createIntent(RuntimeEnvironment.getApplication(), "", ""));
        RecyclerView history = again.findViewById(R.id.rvHistoryCity);
        waitUntil(() -> history.getChildCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.tvHistoryCityTitle).getVisibility());
        assertEquals(List.of("宁波市"), texts(history, R.id.tvName));
    }

    /** Location denied, the nearby page's line says so and leads to the place and city search. */
    @Test
    public void locationDeniedTheNearbyLineLeadsToThePlaceSearch() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = startMain();
        NearbyFragment nearby = fragment(main, NearbyFragment.class);
        waitUntil(() -> shadowOf(main).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        TextView line = nearby.getView().findViewById(R.id.tvErrorLocation);
        waitUntil(line::isShown);
        assertEquals("暂无位置信息", line.getText().toString());
        line.performClick();
        next(main, CityStationSearchActivity.class);
    }

    /** From the nearby list the user searches a place in the city; picking it re-centres the lists. */
    @Test
    public void searchAPlaceAndReCentreTheLists() {
        System.setProperty("app.location", LOCATION);
        MainActivity main = startMain();
        NearbyFragment nearby = fragment(main, NearbyFragment.class);
        waitFor("人民南路一段86...", () -> ((TextView) nearbyHeader(nearby)).getText().toString());

        nearbyHeader(nearby).performClick();
        CityStationSearchActivity search = next(main, CityStationSearchActivity.class);
        assertEquals("成都市", text(search.getWindow().getDecorView(), R.id.tvCity));
        ((SearchView) search.findViewById(R.id.etInut)).setQuery("春熙", false);
        RecyclerView tips = search.findViewById(R.id.rvData);
        waitUntil(() -> texts(tips, R.id.tvName).stream().anyMatch(t -> t.startsWith("春熙路")));

        clickRow(tips, R.id.tvName, "春熙路");
        assertTrue(search.isFinishing());
        waitUntil(() -> "春熙路".equals(((TextView) nearbyHeader(nearby)).getText().toString()));
        assertEquals("510104", AppLocationSaver.INSTANCE.getAppLocation().getAreaCode());
    }

    /** The map tab shows the server's stations; tapping one shows its card; the filter screen lists the server's filters. */
    @Test
    public void stationMapShowsStationsCardAndFilters() {
        MainActivity main = startMain();
        main.findViewById(R.id.rbMap).performClick();
        StationMapFragment mapTab = fragment(main, StationMapFragment.class);
        MapView mapView = mapTab.getView().findViewById(R.id.mapView);
        waitUntil(() -> !stationMarkers(mapView.getMap()).isEmpty());

        tapStation(mapView, 30.2775, 120.1628);
        waitUntil(() -> "西湖文化广场充电站".equals(text(mapTab.getView(), R.id.tvStationName)));
        assertTrue(text(mapTab.getView(), R.id.tvDistance).startsWith("导航"));

        mapTab.getView().findViewById(R.id.ivScreen).performClick();
        MapScreenActivity filters = next(main, MapScreenActivity.class);
        RecyclerView groups = filters.findViewById(R.id.rvData);
        waitUntil(() -> groups.getChildCount() == 4);
        assertEquals(List.of("充电方式", "停车", "营业", "运营商"), texts(groups, R.id.tvTitle));

        // 慢充 + 免费停车 leave one station; reopened, 重置 clears them on screen and in what 提交 saves: the stations near the user show again
        withText(filters, "慢充").performClick();
        withText(filters, "免费停车").performClick();
        submit(main, filters);
        waitFor(Set.of("大关公园慢充站"), () -> stationNames(mapView.getMap()));
        mapTab.getView().findViewById(R.id.ivScreen).performClick();
        MapScreenActivity again = next(main, MapScreenActivity.class);
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.rvData)).getChildCount() == 4);
        again.findViewById(R.id.btnReset).performClick();
        waitUntil(() -> withText(again, "慢充").getCurrentTextColor() == Color.parseColor("#99000000"));
        submit(main, again);
        waitFor(Set.of("西湖文化广场充电站", "黄龙体育中心充电站", "湖滨银泰充电站"), () -> stationNames(mapView.getMap()));
    }

    /** The meal offer's 覆盖城市 detail opens the map of the meal's stations: it shows the designated stations of the city, each filter its own; a tap shows the card. */
    @Test
    public void mealStationMapShowsDesignatedStations() {
        MainActivity main = startMain();
        ActivityJobsTest.tapMealBanner(main);
        ChargeMealNotByShowActivity meal = next(main, ChargeMealNotByShowActivity.class);
        meal.findViewById(R.id.tvCityCoverDetail).performClick();
        ChargeSiteMapActivity screen = next(meal, ChargeSiteMapActivity.class);
        MapView mapView = screen.findViewById(R.id.mapView);
        waitFor("杭州市", () -> text(screen.getWindow().getDecorView(), R.id.tvCityName));
        waitFor(Set.of("西湖文化广场充电站", "黄龙体育中心充电站", "浙大玉泉充电站", "滨江星光大道充电站", "奥体中心充电站"), () -> stationNames(mapView.getMap()));
        screen.findViewById(R.id.slGu).performClick();
        waitFor(Set.of("西湖文化广场充电站"), () -> stationNames(mapView.getMap()));
        screen.findViewById(R.id.slNotGu).performClick();
        waitFor(Set.of("黄龙体育中心充电站", "滨江星光大道充电站"), () -> stationNames(mapView.getMap()));
        screen.findViewById(R.id.slGuAddPrice).performClick();
        waitFor(Set.of("黄龙体育中心充电站", "浙大玉泉充电站", "滨江星光大道充电站", "奥体中心充电站"), () -> stationNames(mapView.getMap()));

        tapStation(mapView, 30.2689, 120.1321);
        View card = screen.findViewById(R.id.slCardInfo);
        waitUntil(() -> "黄龙体育中心充电站".equals(text(card, R.id.tvStationName)) && card.isShown() && card.getTranslationY() == 0);
    }

    /** From the activities tab, operators of the city -> one operator with its activities and share -> its stations on a map. */
    @Test
    public void operatorsListDetailAndTheirStations() {
        MainActivity main = startMain();
        waitUntil(() -> "330102".equals(AppLocationSaver.INSTANCE.getAppLocation().getAreaCode()));
        main.findViewById(R.id.rbActive).performClick();
        waitUntil(() -> main.findViewById(R.id.btnActive) != null && main.findViewById(R.id.btnActive).isShown());
        main.findViewById(R.id.btnActive).performClick();
        ServiceProviderActivity operators = next(main, ServiceProviderActivity.class);
        RecyclerView list = operators.findViewById(R.id.rvData);
        waitFor(4, () -> list.getAdapter().getItemCount());
        // ranked by the server's heat figure, shown after the name (the first two rows fill the screen)
        assertEquals(List.of("特来电   使用热度：320", "星星充电   使用热度：280"), texts(list, R.id.tvTitle).subList(0, 2));

        clickRow(list, R.id.tvTitle, "特来电");
        ServerProviderDetailActivity detail = next(operators, ServerProviderDetailActivity.class);
        waitUntil(() -> "特来电".equals(text(detail.getWindow().getDecorView(), R.id.tvName)));
        // first in the city's list, first in rank (甬城充电, hotter, has no station in Hangzhou)
        assertEquals("排名NO.1", text(detail.getWindow().getDecorView(), R.id.tvRank));
        RecyclerView activities = detail.findViewById(R.id.rvData);
        waitUntil(() -> activities.getChildCount() > 0);
        assertTrue(texts(activities, R.id.tvTitle).contains("新用户首充立减"));

        // share: the mini-program card goes to WeChat with the operator's rank, name and city
        ((ViewGroup) detail.findViewById(R.id.tv_titlebar_right_container)).getChildAt(0).performClick();
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.contains("serverProviderShare")
                && l.msg.contains("热度榜第1,特来电杭州市场站与活动全揽")));

        detail.findViewById(R.id.tvLookStations).performClick();
        StationMapActivity stations = next(detail, StationMapActivity.class);
        MapView mapView = stations.findViewById(R.id.map);
        // 特来电 has three stations in Hangzhou, plus the marker of the user's place
        waitUntil(() -> mapView.getMap().getMapScreenMarkers().size() == 4);
    }

    // ------------------------------------------------------------------ rules and error paths

    /** No fix: the city list says so and its location line picks nothing. */
    @Test
    public void withoutAFixTheLocationLineOfTheCityListPicksNothing() {
        System.clearProperty("app.location");
        CityListActivity cities = open(CityListActivity.class, CityListActivity.createIntent(RuntimeEnvironment.getApplication(), "", ""));
        waitFor("定位城市：定位失败", () -> text(cities.getWindow().getDecorView(), R.id.tvCityLocation));
        cities.findViewById(R.id.tvCityLocation).performClick();
        assertFalse(cities.isFinishing());
    }

    /** An emptied search box clears the tips; the current-location line without a place refuses. */
    @Test
    public void emptySearchClearsTheTipsAndNoPlaceRefusesTheCurrentLine() {
        CityStationSearchActivity search = open(CityStationSearchActivity.class, CityStationSearchActivity.createIntent(
                RuntimeEnvironment.getApplication(), CityStationSearchActivity.FROM.MAP, "", "", "成都市", "", "510105"));
        SearchView box = search.findViewById(R.id.etInut);
        RecyclerView tips = search.findViewById(R.id.rvData);
        box.setQuery("春熙", false);
        waitUntil(() -> tips.getChildCount() > 0);
        box.setQuery("", false);
        waitUntil(() -> tips.getAdapter().getItemCount() == 0);
        // emptied before the tips come back: the late tips don't fill the list again
        box.setQuery("春熙", false);
        box.setQuery("", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tips.getAdapter().getItemCount());

        search.findViewById(R.id.tvCurrentLocation).performClick();
        assertEquals("获取当前位置失败", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());
    }

    /** A phone whose numbers take a decimal comma (here German) draws the operator's pie chart of piles. */
    @Test
    public void operatorsPieChartDrawsWithADecimalComma() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ServerProviderDetailActivity detail = open(ServerProviderDetailActivity.class,
                    ServerProviderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "330102", 1, "TELD"));
            PieChart pie = detail.findViewById(R.id.pieChat);
            waitUntil(() -> pie.getData() != null);
            detail.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
            assertEquals("33.33%", pie.getData().getValueFormatter().getFormattedValue(100f / 3));
        } finally {
            Locale.setDefault(before);
        }
    }

    /** An operator id the server doesn't know shows no operator, and sharing it is refused. */
    @Test
    public void unknownOperatorShowsNothingAndCannotBeShared() {
        ServerProviderDetailActivity detail = open(ServerProviderDetailActivity.class,
                ServerProviderDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "330102", 9999, "NONE"));
        View share = ((ViewGroup) detail.findViewById(R.id.tv_titlebar_right_container)).getChildAt(0);
        share.performClick();
        assertEquals("获取运营商数据失败,请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.tvName));
    }
}
