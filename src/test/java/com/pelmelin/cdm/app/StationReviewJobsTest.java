package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;
import com.pelmelin.cdm.app.ui.activities.StationMakeScoreActivity;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import kotlin.Unit;

@Config(qualifiers = "w411dp-h891dp")
/** J12-J14: report wrong information, read and like comments, post a comment. */
public class StationReviewJobsTest extends AppTest {

    /** A WeChat account that already has a phone bound. */
    private static final String USER_WITH_PHONE = "seed-privilege-user";

    @BeforeClass
    public static void inHangzhou() {
        System.setProperty("app.location", "30.274100,120.155100,0571,330102,杭州市,上城区,中山北路1号");
    }

    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The WeChat stand-in answers the app's WXEntryActivity: the activity that it starts is run. */
    private static void answerWeChat() {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    private static TextView praiseOf(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.tvPraise);
    }

    private static List<StationUserDiscussBean> serverComments(String stationInfoId) {
        return ApiHelper.getApi().selectCommentList(stationInfoId).blockingFirst().getData();
    }

    @Test
    public void scoresAndCommentsShowAndALikeIsCountedThenTakenBack() {
        System.setProperty("app.wechat.code", "j13-reader");
        StationMakeScoreActivity activity = start(StationMakeScoreActivity.createIntent(RuntimeEnvironment.getApplication(), "101"), StationMakeScoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvData);
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("2条", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tvScore)).getText().toString().startsWith("4.30"));

        // liking needs a session: the user logs in through WeChat first
        boolean[] loggedIn = {false};
        LoginStatusHelper.startLogin(activity, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                (a, b) -> Unit.INSTANCE, user -> { loggedIn[0] = user != null; return Unit.INSTANCE; }, b -> Unit.INSTANCE);
        answerWeChat();
        waitUntil(() -> loggedIn[0]);

        // the newest comment (no likes yet) is first
        praiseOf(list, 0).performClick();
        waitUntil(() -> "1".contentEquals(praiseOf(list, 0).getText()));
        assertEquals(1, serverComments("101").get(0).getLikeNum());
        praiseOf(list, 0).performClick();
        waitUntil(() -> "0".contentEquals(praiseOf(list, 0).getText()));
        assertEquals(0, serverComments("101").get(0).getLikeNum());
    }
}
