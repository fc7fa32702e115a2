/*
 * Robolectric tests of the app's start-up against the loopback backend that AppTest starts. They
 * relaunch the application with and without the stored consent flag, and check the update offer
 * shown by the main and settings screens. They also follow a WeChat login that passes through
 * WXEntryActivity into an EventBus event and then a login. The test registers itself on EventBus
 * around each test to collect auth events, and clears the WeChat code property afterwards.
 */
package com.pelmelin.cdm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.SystemSettingActivity;
import com.pelmelin.cdm.utils.AliOssUtil;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.cdm.utils.LoginStatusHelper;
import com.pelmelin.cdm.utils.update.AppUpdateParser;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.framework.common.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The application's start-up, the update offer and WeChat's answers reaching the app. */
public class AppStartTest extends AppTest {

    /**
     * JUnit makes a new test object for each test method, so this list starts empty in each test.
     */
    private final List<Event.WeChatAuthEvent> authEvents = new ArrayList<>();

    @Subscribe
    public void onWeChatAuth(Event.WeChatAuthEvent event) {
        authEvents.add(event);
    }

    @Before
    public void subscribe() {
        // Runs after AppTest's @Before, which reset EventBus's default instance, so this registers
        // on the fresh bus.
        EventBus.getDefault().register(this);
    }

    @After
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // Removes the code the login test sets, so later tests in the same JVM start without it.
        System.clearProperty("app.wechat.code");
    }

    /** Starts the manifest's application once more over the same stored settings, as the app's next launch does. */
    private static void launchApplicationAgain() throws Exception {
        Application running = RuntimeEnvironment.getApplication();
        // The class name comes from the running application's info, so the relaunch builds the
        // same manifest class through its no-argument constructor.
        Application next = (Application) Class.forName(running.getApplicationInfo().className).getDeclaredConstructor().newInstance();
        // attach sets the base context; passing the running one gives the new instance the same
        // files and preferences.
        ReflectionHelpers.callInstanceMethod(Application.class, next, "attach", ClassParameter.from(Context.class, running.getBaseContext()));
        next.onCreate();
    }

    /** The OSS client that AliOssUtil's uploads use. */
    private static Object ossClient() {
        return ReflectionHelpers.getStaticField(AliOssUtil.class, "ossClient");
    }

    /** The activity that WeChat's answer starts. */
    private static Intent weChatAnswer() {
        // Pops the next started intent from the shadow's queue, or returns null when no activity
        // was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theApplicationStartsAndItsConsentOnlyStartUpRunsOnlyBehindStoredConsent() throws Exception {
        // Confirms that Robolectric built AppApplication from the manifest before it is launched
        // again.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        // a new process: no client from an earlier start
        ReflectionHelpers.setStaticField(AliOssUtil.class, "ossClient", null);

        // Snapshot taken before the relaunch, so the threads it starts can be told apart from
        // older ones.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        launchApplicationAgain();
        // the start-up is over once no thread it started is yet to run or runs the application's code
        waitUntil(() -> Thread.getAllStackTraces().entrySet().stream().noneMatch(t -> !before.contains(t.getKey()) && (t.getValue().length == 0
                || Arrays.stream(t.getValue()).anyMatch(f -> f.getClassName().startsWith(AppApplication.class.getName())))));
        // Without consent, the start-up leaves the client unset even after all its threads are
        // done.
        assertNull(ossClient());

        // Stores consent in Config's preferences, which the next launch reads.
        Config.getPreferences().encode("key_agree_use", true);
        launchApplicationAgain();
        // With consent, the client is created off the test thread, so the test polls for it.
        waitUntil(() -> ossClient() != null);
    }

    @Test
    public void theUpdateCheckOffersTheServersNewerVersion() throws Exception {
        // the main screen checks by itself when it opens
        Robolectric.buildActivity(MainActivity.class).setup();
        // The main screen's check answers asynchronously, so the test waits for a dialog to
        // appear.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The backend serves version 1.1.0, which must appear in the dialog title.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString().contains("1.1.0"));
        // Clears the recorded dialogs, so the next wait sees only the one the settings screen
        // opens.
        ShadowAlertDialog.reset();

        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        TextView version = settings.findViewById(R.id.tvVersion);
        // The settings screen fetches the version by itself and shows the served name in
        // tvVersion.
        waitUntil(() -> "1.1.0".contentEquals(version.getText()));

        // Tapping the version row checks again and opens the offer.
        settings.findViewById(R.id.rlVersion).performClick();
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offer.isShowing());
        assertTrue(shadowOf(offer).getTitle().toString().contains("1.1.0"));
        // The message is the served release notes, verbatim, with their line break kept.
        assertEquals("1.修复已知问题\n2.优化充电地图", shadowOf(offer).getMessage().toString());

        // a served version no newer than the installed 1.0.0 (code 1) is neither named nor offered
        String same = "{\"VersionCode\":1,\"VersionName\":\"1.0.0\",\"UpdateStatus\":1}";
        // Handed straight to the screen, with no request: version code 1 is no newer than the
        // installed one.
        settings.showSystemUpdateDialog(GsonUtil.getGson().fromJson(same, UpdateModel.class));
        // The label shows the installed name with the screen's up-to-date prefix.
        assertEquals("最新1.0.0", version.getText().toString());
        // The model sits as a JSON string inside the first data entry of the server's envelope;
        // null means there is nothing to offer.
        assertNull(new AppUpdateParser().parseJson("{\"code\":\"0\",\"data\":[{\"constantName\":" + GsonUtil.getGson().toJson(same) + "}]}"));
    }

    @Test
    public void aWeChatLoginAnswerReachesWXEntryActivityWhoseEventCarriesTheCode() {
        // The code WeChat answers with comes from this property, and the auth event must carry it.
        System.setProperty("app.wechat.code", "t5-wechat-code");
        // A bare ComponentActivity is enough to be the screen that starts the login.
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<Boolean> loggedIn = new ArrayList<>();
        // Only the login-result callback records anything; the other callbacks do nothing.
        LoginStatusHelper.startLogin(screen, () -> Unit.INSTANCE, () -> Unit.INSTANCE, () -> Unit.INSTANCE,
                (authorised, success) -> {
                    loggedIn.add(success);
                    return Unit.INSTANCE;
                }, user -> Unit.INSTANCE, bound -> Unit.INSTANCE);

        Intent answer = weChatAnswer();
        // WeChat's answer is an intent whose component is the app's WXEntryActivity.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // Creating the activity handles the answer and finishes it at once, leaving one auth event
        // behind.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer).create().get().isFinishing());
        assertEquals(1, authEvents.size());
        assertTrue(authEvents.get(0).isSuccess());
        assertEquals("t5-wechat-code", authEvents.get(0).getCode());
        // the app's own subscriber logs in with that code
        waitUntil(() -> !loggedIn.isEmpty());
        // true means that the login with that code succeeded against the backend.
        assertTrue(loggedIn.get(0));
    }
}
