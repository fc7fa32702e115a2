package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.TextView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.cdm.app.ui.adapters.NearbyListAdapter;
import com.pelmelin.cdm.app.ui.fragments.ActiveHomeFragment;
import com.pelmelin.cdm.app.ui.fragments.MineFragment;
import com.pelmelin.cdm.app.ui.fragments.NearbyFragment;
import com.pelmelin.cdm.app.ui.fragments.StationHomeFragment;
import com.pelmelin.cdm.app.ui.fragments.StationMapFragment;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.framework.common.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The first launch to its end: from the welcome screen the launcher leaves, into the main screen and its station list. */
public class MainScreenTest extends AppTest {

    /** A street in Hangzhou's Shangcheng district, about 300 m from the nearest station the backend holds. */
    private static final String HANGZHOU = "30.276000,120.160000,0571,330102,杭州市,上城区,中山北路";

    /** The device is in Hangzhou, and the user allows location, storage and phone state when the app asks. */
    @Before
    public void standInHangzhou() {
        System.setProperty("app.location", HANGZHOU);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** The next activity started from any context that is of the given screen. */
    private static Intent waitForStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static Fragment currentPage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.pagerContent);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isResumed() && f.getView() != null && f.getView().getParent() == pager) return f;
        }
        return null;
    }

    private static void assertTab(MainActivity main, int tab, int radio, int page, Class<? extends Fragment> shown) {
        main.findViewById(tab).performClick();
        waitUntil(() -> shown.isInstance(currentPage(main)));
        assertEquals(page, ((ViewPager) main.findViewById(R.id.pagerContent)).getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(radio)).isChecked());
    }

    @Test
    public void tryingWithoutRegisteringOpensTheFourTabsWithTheStationsNearby() {
        // the launcher has stored consent and opens the welcome screen as it does for a new device
        Config.getPreferences().putBoolean("key_agree_use", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class,
                WelcomeActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        TextView tryIt = welcome.findViewById(R.id.btnWelcomeEnd);
        assertEquals("免注册体验", tryIt.getText().toString());
        tryIt.performClick();

        // WeChat answers the (silent) sign-in; the app enters its main screen
        Robolectric.buildActivity(WXEntryActivity.class, waitForStarted(WXEntryActivity.class)).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, waitForStarted(MainActivity.class)).setup().get();
        assertTrue(welcome.isFinishing());

        // the station tab comes first, its nearest-stations list from the server, nearest first
        waitUntil(() -> currentPage(main) instanceof StationHomeFragment);
        StationHomeFragment stationHome = (StationHomeFragment) currentPage(main);
        NearbyFragment nearby = null;
        for (Fragment f : stationHome.getChildFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) nearby = (NearbyFragment) f;
        }
        RecyclerView list = nearby.getView().findViewById(R.id.rvData);
        NearbyListAdapter stations = (NearbyListAdapter) list.getAdapter();
        waitUntil(() -> !stations.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (NearStationBean.RecordsBean station : stations.getData()) names.add(station.getStationName());
        // Hangzhou's eight stations, nearest first
        assertEquals(8, names.size());
        assertEquals(Arrays.asList("西湖文化广场充电站", "湖滨银泰充电站"), names.subList(0, 2));

        assertTab(main, R.id.llMap, R.id.rbMap, 1, StationMapFragment.class);
        assertTab(main, R.id.llActive, R.id.rbActive, 2, ActiveHomeFragment.class);
        assertTab(main, R.id.llMine, R.id.rbMine, 3, MineFragment.class);
        assertTab(main, R.id.llStation, R.id.rbStation, 0, StationHomeFragment.class);
    }
}
