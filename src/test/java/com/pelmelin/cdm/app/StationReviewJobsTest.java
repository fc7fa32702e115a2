/*
 * Drives the station review screens end to end under Robolectric against a backend server: each
 * test builds an activity from its intent, taps views, then waits with waitUntil for the
 * asynchronous work before checking both the screen and what the server stored. The helpers chain
 * screens together. next builds whatever activity the previous one started, answerWeChat runs the
 * intent the login flow sends to WXEntryActivity, and tapDialogButton clicks inside the latest
 * shown dialog. Location and the login account come from system properties set before the
 * activities run. A session opened by one test can outlive it, which is why the like-refusal test
 * logs out first.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;
import com.kongzue.dialog.util.DialogSettings;
import com.pelmelin.cdm.app.ui.activities.MessageErrorFeedbackActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.activities.StationMakeScoreActivity;
import com.pelmelin.cdm.app.ui.activities.UserWriteMsgActivity;
import com.pelmelin.cdm.app.ui.adapters.SelectPictureCommonAdapter;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.stubserver.BackendServer;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Gives every test the same screen width and height, so the number of rows the lists lay out,
 * which the tests count with getChildCount, does not depend on the default device.
 */
@Config(qualifiers = "w411dp-h891dp")
/** Report wrong information, read and like comments, post a comment. */
public class StationReviewJobsTest extends AppTest {

    /** A WeChat account that already has a phone bound. */
    private static final String USER_WITH_PHONE = "seed-privilege-user";

    /**
     * Runs once before any test, so the location is in place before the first activity is built;
     * its coordinates match those openDetail passes to the station detail.
     */
    @BeforeClass
    public static void inHangzhou() {
        System.setProperty("app.location", "30.274100,120.155100,0571,330102,杭州市,上城区,中山北路1号");
    }

    /**
     * A fresh folder for each test holds the album pictures made by pictureInAlbum; JUnit deletes
     * it after the test.
     */
    @Rule
    public TemporaryFolder album = new TemporaryFolder();

    /**
     * setup runs the activity through create, start and resume, so its views exist and it is live
     * when returned.
     */
    private static <T extends Activity> T start(Intent intent, Class<T> type) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The WeChat stand-in answers the app's WXEntryActivity: the activity that it starts is run. */
    private static void answerWeChat() {
        // Polls because the login intent may not have been started yet when the triggering click
        // returns; it reads the application's queue, not a single activity's.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Fails at once if the next started intent is not the one for WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Running WXEntryActivity with that intent hands the login answer back to the app; the
        // built activity itself is not kept.
        Robolectric.buildActivity(WXEntryActivity.class, answer).setup();
    }

    private static TextView praiseOf(RecyclerView list, int row) {
        // row is a child index among the laid-out views, not an adapter position; in these tests
        // child 0 is the newest comment.
        return list.getChildAt(row).findViewById(R.id.tvPraise);
    }

    private static List<StationUserDiscussBean> serverComments(String stationInfoId) {
        // A blocking call straight to the server, bypassing the screen, so the assertions check
        // what was actually stored; index 0 of the list is the newest comment.
        return ApiHelper.getApi().selectCommentList(stationInfoId).blockingFirst().getData();
    }

    /** Taps the button of the dialog on screen that shows this text. */
    private static void tapDialogButton(String text) {
        // The dialog can open after the click returns, so this waits for one that is both created
        // and showing.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // If several views show the text, the last one found is clicked; with no match, get(-1)
        // throws IndexOutOfBoundsException.
        found.get(found.size() - 1).performClick();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // Waits on this activity's own started-intent queue, unlike answerWeChat, which reads the
        // application's.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(intent, type);
    }

    /** Taps the add tile of the screen's picture grid: the pictures picked from the album are uploaded and shown. */
    private static void addPictures(RecyclerView grid, int count) {
        // The add tile is taken as the grid's last child, so the grid must already show its tiles
        // when this runs.
        AccountJobsTest.laidOut(grid).getChildAt(grid.getChildCount() - 1).findViewById(R.id.ivCover).performClick();
        // count is the total the adapter must reach, not the number added by this call; a grid
        // that already held pictures needs the larger figure.
        waitUntil(() -> ((SelectPictureCommonAdapter) grid.getAdapter()).getPictureEntities().size() == count);
    }

    private static StationDetailActivity openDetail(String stationInfoId) {
        StationDetailActivity detail = start(StationDetailActivity.createIntent(RuntimeEnvironment.getApplication(), "最近电站", "330100",
                "中山北路1号", stationInfoId, "120.155100", "30.274100", null), StationDetailActivity.class);
        // The station name fills in only after the detail has loaded, so a non-empty name marks
        // the screen as ready for clicks.
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tvStationName)).length() > 0);
        return detail;
    }

    @Test
    public void aReportOfWrongInformationIsSentFromTheStationDetail() throws IOException {
        // Set before the flow starts; with the empty value in
        // aRefusedWeChatLoginOpensNoWritingPage no login happens, so this value decides how the
        // WeChat login ends.
        System.setProperty("app.wechat.code", USER_WITH_PHONE);
        AccountJobsTest.ossClientStarted();
        // Each picture's bytes become a string with Arrays.toString, because arrays in a HashSet
        // compare by identity and strings by content; a set is used because the order in which the
        // pictures are stored is not checked.
        Set<String> photos = new HashSet<>(Arrays.asList(Arrays.toString(AccountJobsTest.pictureInAlbum(album, "a.png", Color.RED)),
                Arrays.toString(AccountJobsTest.pictureInAlbum(album, "b.png", Color.BLUE))));
        StationDetailActivity detail = openDetail("102");
        detail.findViewById(R.id.btnErrorCollection).performClick();
        MessageErrorFeedbackActivity report = next(detail, MessageErrorFeedbackActivity.class);
        assertEquals("场站名称：黄龙体育中心充电站", ((TextView) report.findViewById(R.id.tvStationName)).getText().toString());

        ((EditText) report.findViewById(R.id.etInput)).setText("东门的两个快充桩已拆除");
        addPictures(report.findViewById(R.id.rvData), 2);
        report.findViewById(R.id.btnSubmit).performClick();
        // The submit tap starts a WeChat login, which has to be answered before the report is
        // sent.
        answerWeChat();
        waitUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
        Set<String> stored = new HashSet<>();
        // The feedback keeps all picture URLs in one field separated by '|'. Each URL must sit
        // under the server's upload path, and its downloaded bytes, as a string, must equal one of
        // the album pictures.
        for (String url : BackendServer.getLastFeedback().get("pictures").getAsString().split("\\|")) {
            assertTrue(url, url.startsWith(BackendServer.getBaseUrl() + "/yunchezhuang/zhaozhuang/"));
            stored.add(Arrays.toString(AccountJobsTest.fetched(url)));
        }
        assertEquals(photos, stored);
    }

    @Test
    public void aLoggedOutUserLogsInThroughWeChatAndPostsAComment() throws IOException {
        System.setProperty("app.wechat.code", USER_WITH_PHONE);
        AccountJobsTest.ossClientStarted();
        byte[] photo = AccountJobsTest.pictureInAlbum(album, "a.png", Color.GREEN);
        StationMakeScoreActivity scores = start(StationMakeScoreActivity.createIntent(RuntimeEnvironment.getApplication(), "106"), StationMakeScoreActivity.class);
        scores.findViewById(R.id.btnWrite).performClick();
        // Accepting the login prompt with the dialog library's default OK text starts the WeChat
        // login.
        tapDialogButton(DialogSettings.defaultOkButtonText.toString());
        answerWeChat();
        // Once the login is answered, the score screen itself starts the writing page.
        UserWriteMsgActivity write = next(scores, UserWriteMsgActivity.class);

        ((EditText) write.findViewById(R.id.etInput)).setText("夜里充电很安静");
        addPictures(write.findViewById(R.id.rvData), 1);
        write.findViewById(R.id.btnSubmit).performClick();
        // The success panel appears only after the server has accepted the comment, so reading the
        // list afterwards finds it.
        waitUntil(() -> write.findViewById(R.id.llSubmitSucess).getVisibility() == View.VISIBLE);
        StationUserDiscussBean posted = serverComments("106").get(0);
        assertEquals("夜里充电很安静", posted.getComment());
        // The nickname comes from the logged-in account, not from anything typed on the page.
        assertEquals("权益体验用户", posted.getNickName());
        // The picture is checked by its bytes, fetched from the stored URL, since the URL itself
        // is only known after upload.
        assertArrayEquals(photo, AccountJobsTest.fetched(posted.getImgUrl()));
    }

    @Test
    public void scoresAndCommentsShowAndALikeIsCountedThenTakenBack() {
        System.setProperty("app.wechat.code", "j13-reader");
        StationMakeScoreActivity activity = start(StationMakeScoreActivity.createIntent(RuntimeEnvironment.getApplication(), "101"), StationMakeScoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvData);
        // Station 101 has two comments; waiting for both rows means the list has finished loading.
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("2条", ((TextView) activity.findViewById(R.id.tvCount)).getText().toString());
        // startsWith accepts any text after the two-decimal score.
        assertTrue(((TextView) activity.findViewById(R.id.tvScore)).getText().toString().startsWith("4.30"));
        // the older comment's reply shows under its replier's name
        RecyclerView replies = list.getChildAt(1).findViewById(R.id.rvReply);
        assertEquals("客服小特：感谢支持", ((TextView) replies.getChildAt(0).findViewById(R.id.tvReplyContent)).getText().toString());

        // liking needs a session: the user logs in through WeChat first
        boolean[] loggedIn = {false};
        // Only the callback that receives the user matters: it records whether a user came back.
        // The other callbacks just return Unit.INSTANCE, the value a Kotlin function returns when
        // it gives back nothing.
        LoginStatusHelper.startLogin(activity, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                (a, b) -> Unit.INSTANCE, user -> { loggedIn[0] = user != null; return Unit.INSTANCE; }, b -> Unit.INSTANCE);
        answerWeChat();
        waitUntil(() -> loggedIn[0]);

        // the newest comment (no likes yet) is first
        praiseOf(list, 0).performClick();
        // contentEquals compares the TextView's CharSequence directly; the wait ends once the
        // server's answer has updated the row.
        waitUntil(() -> "1".contentEquals(praiseOf(list, 0).getText()));
        assertEquals(1, serverComments("101").get(0).getLikeNum());
        // A second tap on the same row takes the like back, so the count returns to 0 on the
        // screen and on the server.
        praiseOf(list, 0).performClick();
        waitUntil(() -> "0".contentEquals(praiseOf(list, 0).getText()));
        assertEquals(0, serverComments("101").get(0).getLikeNum());
    }

    // ---------------------------------------------------------------- rules and error paths

    @Test
    public void anEmptyCommentOrReportIsNotSent() {
        UserWriteMsgActivity write = start(UserWriteMsgActivity.newIntent(RuntimeEnvironment.getApplication(), "106"), UserWriteMsgActivity.class);
        ((EditText) write.findViewById(R.id.etInput)).setText("   ");
        // Whitespace-only text leaves the button disabled, yet performClick still runs its click
        // handler, which shows the toast. The server count stays at station 106's one comment.
        assertFalse(write.findViewById(R.id.btnSubmit).isEnabled());
        write.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入内容后提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverComments("106").size());

        MessageErrorFeedbackActivity report = start(MessageErrorFeedbackActivity.newIntent(RuntimeEnvironment.getApplication(), "102",
                "信息错误有奖反馈", "黄龙体育中心充电站", false), MessageErrorFeedbackActivity.class);
        // Clears the toast left by the comment page, so the next assertion sees only the report's
        // toast.
        ShadowToast.reset();
        report.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入内容后提交", ShadowToast.getTextOfLatestToast());
        // An empty report keeps the page open instead of finishing it.
        assertFalse(report.isFinishing());
    }

    @Test
    public void aLikeWithoutLoggingInIsRefusedAndTheCountStays() {
        ApiHelper.getApi().logout().blockingFirst(); // a session that another test opened ends
        StationMakeScoreActivity activity = start(StationMakeScoreActivity.createIntent(RuntimeEnvironment.getApplication(), "101"), StationMakeScoreActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvData);
        waitUntil(() -> list.getChildCount() == 2);
        // Row 1 is the older comment, which the server counts at three likes.
        praiseOf(list, 1).performClick();
        // Any toast shows that the refusal has come back; its text is not checked.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("3", praiseOf(list, 1).getText().toString());
        assertEquals(3, serverComments("101").get(1).getLikeNum());
    }

    @Test
    public void aRefusedWeChatLoginOpensNoWritingPage() {
        // An empty code makes the WeChat login fail.
        System.setProperty("app.wechat.code", "");
        StationMakeScoreActivity scores = start(StationMakeScoreActivity.createIntent(RuntimeEnvironment.getApplication(), "106"), StationMakeScoreActivity.class);
        scores.findViewById(R.id.btnWrite).performClick();
        tapDialogButton(DialogSettings.defaultOkButtonText.toString());
        answerWeChat();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(LoginHelper.getInstance().isLoggedIn());
        // null means the score screen never started the writing page.
        assertNull(shadowOf(scores).getNextStartedActivity());
    }
}
