/*
 * Runs the app's account screens end to end under Robolectric against BackendServer, with one
 * whole user job per test: WeChat sign-up and phone binding, profile edits, the mine page with
 * coupons and messages, logout and unregistering, phone change, habits, settings, sharing and
 * push. Robolectric only records the activities the app starts, so each step catches the recorded
 * intent with waitForStarted and then builds that screen with open. AccountRulesTest reuses the
 * static helpers. openMine keeps its MainActivity controller in a static field that backToMain
 * reuses, so backToMain must come after openMine. Before each test the device and server are
 * signed out and the stored inbox is emptied, and the WeChat code property is cleared after it.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.req.AreaCodeReq;
import com.pelmelin.cdm.api.req.PhoneCodeReq;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.ui.activities.CommonActiveDetailActivity;
import com.pelmelin.cdm.app.ui.activities.FeedbackActivity;
import com.pelmelin.cdm.app.ui.activities.GuideActivity;
import com.pelmelin.cdm.app.ui.activities.LoginPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.ManufacturerPushActivity;
import com.pelmelin.cdm.app.ui.activities.ModifyPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.MyAccountActivity;
import com.pelmelin.cdm.app.ui.activities.MyCouponActivity;
import com.pelmelin.cdm.app.ui.activities.MyMessageActivity;
import com.pelmelin.cdm.app.ui.activities.NewVersionShowActivity;
import com.pelmelin.cdm.app.ui.activities.NickNameSettingActivity;
import com.pelmelin.cdm.app.ui.activities.PhoneCodeVerifyActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.SystemSettingActivity;
import com.pelmelin.cdm.app.ui.activities.UnRegisterUserActivity;
import com.pelmelin.cdm.app.ui.activities.UseHabitActivity;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.cdm.app.ui.fragments.MineFragment;
import com.pelmelin.cdm.utils.AliOssUtil;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.PhoneStarUtil;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.framework.common.Config;
import com.pelmelin.stubserver.BackendServer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Welcome, login and account jobs against the backend replacement. */
public class AccountJobsTest extends AppTest {

    /**
     * Takes the next recorded start intent off Robolectric's queue for the application, so each
     * intent is seen only once; null means nothing else was started.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits until the app starts the screen (from any of its contexts) and returns its intent. */
    static Intent waitForStarted(Class<?> screen) {
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        // Each check empties the queue. Intents for other screens, and implicit intents with no
        // component, are thrown away, so a caller that needs two screens must wait for them in the
        // order they start.
        waitUntil(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                // Matches by full class name against the intent's component.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, post-create, resume and makes the screen visible, so views
        // and listeners are ready to click.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** WeChat answers the login request: its answer opens the app's WXEntryActivity. */
    static void weChatAnswers() {
        // The WeChat login request makes the app start WXEntryActivity, and opening it runs the
        // code that handles the answer. The code the answer carries comes from the app.wechat.code
        // property a test sets.
        open(WXEntryActivity.class, waitForStarted(WXEntryActivity.class));
    }

    /** Types the phone on SetPhoneActivity and taps next: the code goes out and the code screen opens. */
    static Intent enterPhone(Intent setPhoneIntent, String phone) {
        // Opened with the intent the app sent, so it keeps whatever bind origin that intent
        // carries.
        SetPhoneActivity setPhone = open(SetPhoneActivity.class, setPhoneIntent);
        ((EditText) setPhone.findViewById(R.id.etPhone)).setText(phone);
        // The returned intent is the code screen's, and it goes straight into typeSmsCode.
        setPhone.findViewById(R.id.btnNext).performClick();
        return waitForStarted(PhoneCodeVerifyActivity.class);
    }

    /** Types the code the server "sent" by SMS and waits for the screen to close. */
    static void typeSmsCode(Intent verifyIntent, String phone) {
        // No submit button is clicked: putting the code in the field is enough for the screen to
        // send it, and a successful check finishes the screen.
        PhoneCodeVerifyActivity verify = open(PhoneCodeVerifyActivity.class, verifyIntent);
        ((EditText) verify.findViewById(R.id.etCode)).setText(BackendServer.getLastSmsCode(phone));
        waitUntil(verify::isFinishing);
    }

    static UserInfoBean serverUser() {
        // blockingFirst waits for the first answer, so this reads whatever session the server
        // holds right now.
        return ApiHelper.getApi().findUserInfo().blockingFirst().getData();
    }

    /** A WeChat user with a bound phone, signed in and stored as the app stores it after login. */
    static UserInfoBean signIn(String weChatCode, String phone) {
        // The order matters. The WeChat login makes the session, the SMS request leaves a code on
        // the server, and only then can the bind use that code.
        ApiHelper.getApi().weChatLogin(weChatCode).blockingFirst();
        ApiHelper.getApi().sendVeryCode(phone).blockingFirst();
        ApiHelper.getApi().bindNewPhone(new PhoneCodeReq(phone, BackendServer.getLastSmsCode(phone))).blockingFirst();
        UserInfoBean user = serverUser();
        // The server user is stored locally as well, so LoginHelper reports the device as signed
        // in without any screens being run.
        LoginHelper.getInstance().saveUserInfo(user);
        return user;
    }

    /** The OSS client that the app starts once the user has agreed to the privacy terms (AppStartTest covers that start). */
    static void ossClientStarted() {
        // Uploads such as the avatar need this client to be started first.
        AliOssUtil.getInstance().initOssClient();
    }

    /** Puts a small picture of one colour in the album folder that the picker shows (app.pick.dir) and returns its bytes. */
    static byte[] pictureInAlbum(TemporaryFolder album, String name, int color) throws IOException {
        File file = new File(album.getRoot(), name);
        // An 8 by 8 image in one colour is enough for an upload test. PNG is lossless, so the
        // quality argument of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Points the picker at this test's own folder. The returned bytes let the test compare the
        // stored copy with the upload byte for byte.
        System.setProperty("app.pick.dir", album.getRoot().getPath());
        return Files.readAllBytes(file.toPath());
    }

    /** What a GET of the picture's URL answers with. */
    static byte[] fetched(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // Reads the whole body; a failed request throws IOException and fails the test.
            return in.readAllBytes();
        }
    }

    /** Keeps each request that the WeChat stand-in accepts (the application sets up a fresh api for each test). */
    static List<BaseReq> weChatRequests() {
        // The list is returned live and filled later, as the app sends requests through the
        // wrapper.
        List<BaseReq> sent = new ArrayList<>();
        IWXAPI weChat = WXHelper.Companion.getApi();
        // Wraps the api the application set up and forwards every call to it. Only requests the
        // real api accepted are recorded, so a refused request never shows up in the list.
        WXHelper.Companion.setApi(new IWXAPI() {
            public boolean registerApp(String appId) {
                return weChat.registerApp(appId);
            }

            public boolean sendReq(BaseReq req) {
                boolean accepted = weChat.sendReq(req);
                if (accepted) sent.add(req);
                return accepted;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return weChat.handleIntent(intent, handler);
            }
        });
        return sent;
    }

    /**
     * JUnit gives each test a new folder and deletes it afterwards, so pictures never carry over
     * between tests.
     */
    @Rule
    public TemporaryFolder album = new TemporaryFolder();

    /**
     * Static because the static helpers openMine and backToMain share it. Each openMine call
     * replaces it.
     */
    private static ActivityController<MainActivity> main;

    /** The app's main screen on its "mine" tab. */
    static MineFragment openMine() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Taps the mine tab. The fragment may not be resumed yet straight after the click, hence
        // the wait.
        main.get().findViewById(R.id.llMine).performClick();
        MineFragment[] mine = new MineFragment[1];
        waitUntil(() -> {
            // The last resumed MineFragment found in the list wins.
            for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof MineFragment && f.isResumed()) mine[0] = (MineFragment) f;
            }
            return mine[0] != null;
        });
        return mine[0];
    }

    /** The user comes back to the main screen from the screens it opened. */
    static void backToMain() {
        // Runs onPause and then onResume on the same main screen, so anything the screen or its
        // fragments reload on resume runs again, as it would after returning from the login
        // screens.
        main.pause().resume();
    }

    /** Lays the list out as a phone screen would, so its rows exist. */
    static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 1920 pixels. A RecyclerView creates no row views until it is
        // measured and laid out, so getChildAt would return null without this step.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    static String text(View root, int id) {
        // Casts the view to TextView; the id must belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the OK button of the message dialog on screen. */
    static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Relies on the dialog layout: the content view's first child is the dialog body, its last
        // child is the button row, and the last button in that row is OK. A change to the dialog
        // layout breaks this lookup.
        ViewGroup root = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup buttons = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
    }

    /** Taps "done" in the wheel dialog the screen shows under the tag (its first choice). */
    static void completeWheel(FragmentActivity screen, String tag) {
        // First waits for the fragment to be added under the tag, then for its view to exist,
        // because the fragment is created after the click and may not have a view yet.
        waitUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        DialogFragment wheel = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> wheel.getView() != null);
        // Nothing is scrolled, so "done" takes the wheel's first choice.
        wheel.getView().findViewById(R.id.tvComplete).performClick();
    }

    /** Each job starts on a device that nobody is signed in on, with an empty inbox. */
    @Before
    public void signedOutDevice() {
        // Clears the locally stored user, so LoginHelper starts signed out.
        LoginHelper.getInstance().saveUserInfo(null);
        // An empty stored notification list is what the message count and message list later read
        // as an empty inbox.
        Config.getPreferences().putString("notification_message", "");
        try {
            // Ends any server session left by an earlier test. Logging out with no session throws,
            // and that is ignored.
            ApiHelper.getApi().logout().blockingFirst();
        } catch (RuntimeException noSession) {
            // nobody was signed in
        }
    }

    /** The WeChat code a test set goes with it. */
    @After
    public void forgetWeChatCode() {
        // Without this, a later test's WeChat login would reuse this test's code.
        System.clearProperty("app.wechat.code");
    }

    @Test
    public void welcomeRegistersByWeChatThenBindsAPhoneBySmsCode() {
        // The code the WeChat answer will carry; a new code means the server sees a new user.
        System.setProperty("app.wechat.code", "j2-new-user");
        WelcomeActivity welcome = open(WelcomeActivity.class, WelcomeActivity.newIntent(RuntimeEnvironment.getApplication(), false));
        welcome.findViewById(R.id.btnWelcomeStart).performClick();
        weChatAnswers();

        // Waits for the phone-binding screen the login opened, binds 13900000002, then types the
        // SMS code the server recorded for that same number.
        typeSmsCode(enterPhone(waitForStarted(SetPhoneActivity.class), "13900000002"), "13900000002");

        // Finishing the binding leads on to the main screen and closes the welcome screen.
        assertNotNull(waitForStarted(MainActivity.class));
        assertTrue(welcome.isFinishing());
        assertEquals("13900000002", serverUser().getPhone());
    }

    @Test
    public void loginFromMinePageThenBindPhone() {
        System.setProperty("app.wechat.code", "j27-user");
        MineFragment mine = openMine();
        // Signed out, the mine page shows the login prompt in place of the user's name.
        assertTrue(mine.getView().findViewById(R.id.tvLogin).isShown());
        assertEquals("登录/注册", text(mine.getView(), R.id.tvLogin));

        // Tapping the info block while signed out starts the WeChat login.
        mine.getView().findViewById(R.id.llInfoContent).performClick();
        weChatAnswers();
        typeSmsCode(enterPhone(waitForStarted(SetPhoneActivity.class), "13900000027"), "13900000027");

        UserInfoBean server = serverUser();
        assertEquals("13900000027", server.getPhone());
        // The mine page only shows the new user after the main screen resumes.
        backToMain();
        waitUntil(() -> mine.getView().findViewById(R.id.tvUserName).isShown());
        assertEquals(server.getNickName(), text(mine.getView(), R.id.tvUserName));
        assertTrue(LoginHelper.getInstance().isLoggedIn());
        // a new user has set neither sex nor birthday: avatar, name and the tip show, the sex/age row does not
        assertTrue(mine.getView().findViewById(R.id.ivHeader).isShown());
        assertTrue(mine.getView().findViewById(R.id.tvUserNotSetInfoTip).isShown());
        assertFalse(mine.getView().findViewById(R.id.tvSex).isShown());

        mine.getView().findViewById(R.id.ivHeader).performClick();
        // The avatar is tapped while signed in, so it opens the account screen and no login is
        // started.
        MyAccountActivity account = open(MyAccountActivity.class, waitForStarted(MyAccountActivity.class));
        assertEquals("我的资料", text(account.getWindow().getDecorView(), com.pelmelin.framework.R.id.tv_titlebar_title));
    }

    @Test
    public void editAvatarNicknameSexAndBirthday() throws IOException {
        // Signs in through the api without screens and starts the OSS client that the avatar
        // upload needs.
        UserInfoBean user = signIn("j28-user", "13900000028");
        ossClientStarted();
        byte[] photo = pictureInAlbum(album, "me.png", Color.YELLOW);
        MyAccountActivity account = open(MyAccountActivity.class, MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(), user));
        assertEquals(user.getNickName(), text(account.getWindow().getDecorView(), R.id.tvNickName));

        // Picks the one picture in the test album. The upload finishes once the stored user has a
        // portrait URL.
        account.findViewById(R.id.rlHeader).performClick();
        waitUntil(() -> !TextUtils.isEmpty(LoginHelper.getInstance().getUserInfo().getPortrait()));
        String portrait = serverUser().getPortrait();
        assertEquals(LoginHelper.getInstance().getUserInfo().getPortrait(), portrait);
        // The server must return a URL under its own base that serves back exactly the uploaded
        // bytes.
        assertTrue(portrait, portrait.startsWith(BackendServer.getBaseUrl() + "/yunchezhuang/zhaozhuang/"));
        assertArrayEquals(photo, fetched(portrait));

        account.findViewById(R.id.rlNickName).performClick();
        Intent nickIntent = waitForStarted(NickNameSettingActivity.class);
        NickNameSettingActivity nick = open(NickNameSettingActivity.class, nickIntent);
        ((EditText) nick.findViewById(R.id.etNickName)).setText("夜里充电的人");
        nick.findViewById(R.id.btnSave).performClick();
        waitUntil(nick::isFinishing);
        assertEquals("夜里充电的人", serverUser().getNickName());
        // Robolectric does not pass the result on by itself, so the nickname screen's result is
        // handed to the account screen, which then shows the new name.
        shadowOf(account).receiveResult(nickIntent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("夜里充电的人", text(account.getWindow().getDecorView(), R.id.tvNickName));

        account.findViewById(R.id.rlSex).performClick();
        // The wheel's first choice is stored on the server as sex 1.
        completeWheel(account, "sexDialog");
        waitUntil(() -> text(account.getWindow().getDecorView(), R.id.tvSex).equals("男"));
        assertEquals(1, serverUser().getSex());

        account.findViewById(R.id.rlBirthday).performClick();
        // The date picker is part of the account screen's window, not a tagged fragment, so its
        // done button is found in the decor view. Untouched, it gives today's date.
        account.getWindow().getDecorView().findViewById(R.id.tvComplete).performClick();
        // Formats today as the server stores a birthday, e.g. 2-digit month and day separated by
        // hyphens.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitUntil(() -> text(account.getWindow().getDecorView(), R.id.tvBirthday).equals(today));
        assertEquals(today, serverUser().getBirthday());
    }

    @Test
    public void myPageSummaryCouponsAndMessages() throws Exception {
        signIn("j29-user", "13900000029");
        // Area code 330100 asks the server to grant this user coupons; the count read back is what
        // the mine page must show.
        ApiHelper.getApi().grantCouPonByUser(new AreaCodeReq("330100")).blockingFirst();
        int coupons = serverUser().getUserCouponCount();
        assertTrue(coupons > 0);
        // the user agreed to the privacy terms at launch, which starts push; then a push arrives
        NewVersionShowActivity launcher = Robolectric.buildActivity(NewVersionShowActivity.class).setup().get();
        ((DialogFragment) launcher.getSupportFragmentManager().findFragmentByTag("privacyDialog")).getDialog().findViewById(R.id.btnAgree).performClick();
        // Handing the push message straight to the handler stores it the way an arriving
        // notification would, giving one unread message with activityId 1.
        PushAgent.getInstance(launcher).getMessageHandler().dealWithNotificationMessage(launcher,
                new UMessage(new JSONObject("{\"body\":{\"title\":\"活动\",\"text\":\"首充立减\"},\"extra\":{\"activityId\":\"1\"}}")));

        MineFragment mine = openMine();
        // The coupon count arrives after the page loads, so the test waits for it. The message
        // count must be 1, from the single push.
        waitUntil(() -> text(mine.getView(), R.id.tvCouponCount).equals(String.valueOf(coupons)));
        assertEquals("1", text(mine.getView(), R.id.tvMessageCount));

        mine.getView().findViewById(R.id.llMyCoupon).performClick();
        MyCouponActivity couponScreen = open(MyCouponActivity.class, waitForStarted(MyCouponActivity.class));
        RecyclerView couponList = couponScreen.findViewById(R.id.rvMyCoupon);
        // The list is filled only once the server's answer arrives, so the test waits for all
        // coupons to be present.
        waitUntil(() -> couponList.getAdapter().getItemCount() == coupons);
        // a fixed-amount coupon shows its amount, a discount one its 折; the usage notes open on the first tap
        View coupon = laidOut(couponList).getChildAt(0);
        // The server's first coupon is a fixed amount and the second a discount; the assertions
        // depend on that order.
        assertEquals("5元", text(coupon, R.id.tvDiscountTitle));
        assertEquals("8折", text(couponList.getChildAt(1), R.id.tvDiscountTitle));
        // Tapping the usage tip opens its notes in the same row.
        coupon.findViewById(R.id.tvUseTip).performClick();
        assertTrue(coupon.findViewById(R.id.tvUseTipContent).isShown());
        // once the coupons have run out, a new pull to refresh (the first one has ended) empties the list
        BackendServer.setClock(Clock.offset(Clock.systemDefaultZone(), Duration.ofDays(100)));
        try {
            // autoRefresh must start a new refresh, which only happens once the first load has
            // ended.
            assertTrue(((RefreshLayout) couponScreen.findViewById(R.id.refreshMyCoupon)).autoRefresh());
            waitUntil(() -> couponList.getAdapter().getItemCount() == 0);
        } finally {
            BackendServer.setClock(null);
        }

        mine.getView().findViewById(R.id.llMyMessage).performClick();
        MyMessageActivity messages = open(MyMessageActivity.class, waitForStarted(MyMessageActivity.class));
        RecyclerView messageList = messages.findViewById(R.id.rvData);
        // The message list reads the stored push, so it is filled as soon as the screen opens.
        assertEquals(1, messageList.getAdapter().getItemCount());
        assertEquals("首充立减", text(laidOut(messageList).getChildAt(0), R.id.tvTitle));
        laidOut(messageList).getChildAt(0).performClick();
        // Tapping the message opens the detail screen with the activityId carried in the push
        // extra.
        assertEquals("1", waitForStarted(CommonActiveDetailActivity.class).getStringExtra("activityId"));
    }

    @Test
    public void logOutThenDeleteTheAccount() {
        UserInfoBean user = signIn("j30-user", "13900000030");
        MyAccountActivity account = open(MyAccountActivity.class, MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(), user));
        account.findViewById(R.id.btnLogOut).performClick();
        // Logout asks for confirmation; the screen closes only after OK.
        confirmDialog();
        waitUntil(account::isFinishing);
        assertEquals("退出登录成功", ShadowToast.getTextOfLatestToast());
        // After logout the server has no session, so reading the user fails.
        assertFalse(ApiHelper.getApi().findUserInfo().blockingFirst().isSuccess());
        assertFalse(LoginHelper.getInstance().isLoggedIn());

        // Signs the same WeChat user in again so the unregister path can run.
        user = signIn("j30-user", "13900000030");
        MyAccountActivity again = open(MyAccountActivity.class, MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(), user));
        again.findViewById(R.id.tvUnRegister).performClick();
        Intent unregisterIntent = waitForStarted(UnRegisterUserActivity.class);
        UnRegisterUserActivity unregister = open(UnRegisterUserActivity.class, unregisterIntent);
        // Ticks the unregister terms first; without the tick the unregister button is refused, as
        // AccountRulesTest checks.
        unregister.findViewById(R.id.rlProtocol).performClick();
        unregister.findViewById(R.id.btnUnRegister).performClick();
        confirmDialog();
        waitUntil(unregister::isFinishing);
        // The unregister result is handed back by hand, and the account screen must close on it.
        shadowOf(again).receiveResult(unregisterIntent, shadowOf(unregister).getResultCode(), shadowOf(unregister).getResultIntent());
        assertTrue(again.isFinishing());
        assertFalse(LoginHelper.getInstance().isLoggedIn());
        assertFalse(ApiHelper.getApi().findUserInfo().blockingFirst().isSuccess());
        // the same WeChat account now signs up anew
        assertTrue(ApiHelper.getApi().weChatLogin("j30-user").blockingFirst().getData());
    }

    @Test
    public void changeTheBoundPhone() {
        UserInfoBean user = signIn("j31-user", "13900000031");
        MyAccountActivity account = open(MyAccountActivity.class, MyAccountActivity.newIntent(RuntimeEnvironment.getApplication(), user));
        account.findViewById(R.id.rlPhone).performClick();
        ModifyPhoneActivity modify = open(ModifyPhoneActivity.class, waitForStarted(ModifyPhoneActivity.class));
        // The modify screen is opened with the current bound phone already filled in.
        assertEquals("13900000031", ((EditText) modify.findViewById(R.id.etOldPhone)).getText().toString());
        ((EditText) modify.findViewById(R.id.etNewPhone)).setText("13900000131");
        modify.findViewById(R.id.btnNext).performClick();
        // The code is sent to the new number, so typeSmsCode reads the new number's code from the
        // server.
        typeSmsCode(waitForStarted(PhoneCodeVerifyActivity.class), "13900000131");
        assertEquals("13900000131", serverUser().getPhone());
        assertEquals("13900000131", LoginHelper.getInstance().getUserInfo().getPhone());
        // The account screen shows the masked new phone without being reopened.
        assertEquals(PhoneStarUtil.maskPhone("13900000131"), text(account.getWindow().getDecorView(), R.id.tvPhone));
    }

    @Test
    public void habitQuestionnaireThenHabitSettings() {
        signIn("j32-user", "13900000032");
        GuideActivity guide = open(GuideActivity.class, new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class));
        RecyclerView options = guide.findViewById(R.id.rvData);
        // Three questionnaire steps. Each step waits for the step counter, then taps the first
        // option row; the message gives the row count if a step has no rows.
        for (int step = 1; step <= 3; step++) {
            // A final copy of the loop counter for the lambda.
            int s = step;
            waitUntil(() -> text(guide.getWindow().getDecorView(), R.id.tvCurrentStep).equals(String.valueOf(s)));
            assertTrue("rows at step " + s + ": " + options.getAdapter().getItemCount(), laidOut(options).getChildCount() > 0);
            options.getChildAt(0).performClick();
        }
        assertNotNull(waitForStarted(MainActivity.class));
        // One tag is saved for each answered step, so three steps give three tags.
        waitUntil(() -> serverUser().getUserTagList().size() == 3);

        UseHabitActivity habits = open(UseHabitActivity.class, new Intent(RuntimeEnvironment.getApplication(), UseHabitActivity.class));
        // Waits until the screen has loaded the saved habits before editing one.
        waitUntil(() -> !text(habits.getWindow().getDecorView(), R.id.tvCarType).isEmpty());
        habits.findViewById(R.id.rlPowerCount).performClick();
        completeWheel(habits, "showDegree");
        waitUntil(() -> !text(habits.getWindow().getDecorView(), R.id.tvPowerCount).isEmpty());
        // Changing a habit updates a tag in place, so the count stays at 3.
        assertEquals(3, serverUser().getUserTagList().size());
    }

    @Test
    public void settingsClearCacheFeedbackAndVersion() {
        SystemSettingActivity settings = open(SystemSettingActivity.class, new Intent(RuntimeEnvironment.getApplication(), SystemSettingActivity.class));
        // Clearing the cache asks for confirmation first.
        settings.findViewById(R.id.rlCache).performClick();
        confirmDialog();
        assertEquals("缓存清除成功", ShadowToast.getTextOfLatestToast());

        // the server offers version 1.1.0
        waitUntil(() -> text(settings.getWindow().getDecorView(), R.id.tvVersion).equals("1.1.0"));

        settings.findViewById(R.id.tvFeedback).performClick();
        FeedbackActivity feedback = open(FeedbackActivity.class, waitForStarted(FeedbackActivity.class));
        ((EditText) feedback.findViewById(R.id.etInput)).setText("地图上的电站太少");
        // The counter shows characters typed out of 200: the feedback text has 8 characters,
        // giving 8/200.
        assertEquals("8/200", text(feedback.getWindow().getDecorView(), R.id.tvInputLeft));
        feedback.findViewById(R.id.btnNext).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("意见反馈提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recommendTheAppToFriendsSharesTheWebPageToWeChat() {
        List<BaseReq> sent = weChatRequests();
        MineFragment mine = openMine();
        RecyclerView menu = laidOut(mine.getView().findViewById(R.id.rvData));
        // The third row of the mine menu must be the recommend entry before it is tapped.
        assertEquals("推荐给好友", text(menu.getChildAt(2), R.id.tvTitle));
        menu.getChildAt(2).performClick();
        // Sharing goes through the wrapper from weChatRequests, so the first accepted request is
        // the share.
        waitUntil(() -> !sent.isEmpty());
        SendMessageToWX.Req share = (SendMessageToWX.Req) sent.get(0);
        // Scene session sends to a chat, not to the moments feed.
        assertEquals(SendMessageToWX.Req.WXSceneSession, share.scene);
        assertEquals("找桩-充电只用看这里", share.message.title);
        assertTrue(((WXWebpageObject) share.message.mediaObject).webpageUrl.startsWith("http://app-host.example/activity/"));
        // The share must carry a thumbnail image.
        assertTrue(share.message.thumbData.length > 0);
    }

    @Test
    public void pushNotificationOpensTheActivityDetail() {
        // The body extra holds the JSON a phone maker's push delivers; only activityId is needed
        // to reach the detail.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), ManufacturerPushActivity.class)
                .putExtra("body", "{\"extra\":{\"activityId\":\"1\"}}");
        open(ManufacturerPushActivity.class, push);
        CommonActiveDetailActivity detail = open(CommonActiveDetailActivity.class, waitForStarted(CommonActiveDetailActivity.class));
        // The detail page loads its HTML through loadDataWithBaseURL, which the WebView shadow
        // records.
        waitUntil(() -> shadowOf((android.webkit.WebView) detail.findViewById(R.id.wbContent)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((android.webkit.WebView) detail.findViewById(R.id.wbContent)).getLastLoadDataWithBaseURL().data.contains("首次充电立减5元"));
    }

    @Test
    public void loginByPhoneAndSmsCode() {
        // Ends any session so the phone login starts from no session.
        ApiHelper.getApi().logout().blockingFirst();
        LoginPhoneActivity login = open(LoginPhoneActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginPhoneActivity.class));
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000001");
        login.findViewById(R.id.btnNext).performClick();
        // edited while the code is on its way: the code went to the number sent
        ((EditText) login.findViewById(R.id.etPhone)).setText("13800000002");
        // The number was changed after sending, but the code was sent to 13800000001. Typing that
        // number's code signs in its owner.
        typeSmsCode(waitForStarted(PhoneCodeVerifyActivity.class), "13800000001");
        // the server's session is now the phone's owner
        assertEquals("权益体验用户", serverUser().getNickName());
    }
}
