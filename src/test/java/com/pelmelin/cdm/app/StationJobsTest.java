package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.activities.StationMakeScoreActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
}
