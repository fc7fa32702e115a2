/*
 * Checks the rules behind the account jobs under Robolectric against BackendServer: malformed or
 * clashing input is refused by the screen or the server, and a refused step leaves server data and
 * the signed-in state unchanged. The helpers come from AccountJobsTest. A test that asserts
 * nothing new was started first empties the queue of recorded start intents with drainStarted.
 * Each test begins signed out on both the device and the server, and a test that sets the WeChat
 * code property clears it itself.
 */
package com.pelmelin.cdm.app;

import static com.pelmelin.cdm.app.AccountJobsTest.enterPhone;
import static com.pelmelin.cdm.app.AccountJobsTest.nextStarted;
import static com.pelmelin.cdm.app.AccountJobsTest.open;
import static com.pelmelin.cdm.app.AccountJobsTest.openMine;
import static com.pelmelin.cdm.app.AccountJobsTest.serverUser;
import static com.pelmelin.cdm.app.AccountJobsTest.signIn;
import static com.pelmelin.cdm.app.AccountJobsTest.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.ui.activities.ModifyPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.NickNameSettingActivity;
import com.pelmelin.cdm.app.ui.activities.PhoneCodeVerifyActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.UnRegisterUserActivity;
import com.pelmelin.cdm.app.ui.fragments.MineFragment;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.stubserver.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the account jobs rest on: wrong input, refused requests and logins. */
public class AccountRulesTest extends AppTest {

    @Before
    public void signedOutDevice() {
        // Clears the local user and any server session; logging out with no session throws, and
        // that is ignored.
        LoginHelper.getInstance().saveUserInfo(null);
        try {
            ApiHelper.getApi().logout().blockingFirst();
        } catch (RuntimeException noSession) {
            // nobody was signed in
        }
    }

    private static void drainStarted() {
        // Empties the queue, so a later null from nextStarted proves the step under test started
        // nothing.
        while (nextStarted() != null) {
            // screens started before the step under test
        }
    }

    @Test
    public void phoneBindingRefusesAShortNumberAWrongCodeAndAPhoneOfAnotherAccount() {
        // A WeChat session with no phone, so binding is possible.
        ApiHelper.getApi().weChatLogin("rules-bind").blockingFirst();
        Intent bind = SetPhoneActivity.createIntent(RuntimeEnvironment.getApplication(), APPTYPE.BIND_PHONE_FROM.WELCOME_ACTIVITY);

        SetPhoneActivity setPhone = open(SetPhoneActivity.class, bind);
        ((EditText) setPhone.findViewById(R.id.etPhone)).setText("1390000");
        // Seven digits are too short, so the button is disabled. performClick still runs its
        // listener, which shows the length toast, and no code is sent.
        assertFalse(setPhone.findViewById(R.id.btnNext).isEnabled());
        setPhone.findViewById(R.id.btnNext).performClick();
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.getLastSmsCode("1390000"));

        PhoneCodeVerifyActivity verify = open(PhoneCodeVerifyActivity.class, enterPhone(bind, "13900000101"));
        // Adds one to the real code and wraps at 10000 so the wrong code is still four digits:
        // 0420 gives 0421 and 9999 gives 0000.
        String wrong = String.format("%04d", (Integer.parseInt(BackendServer.getLastSmsCode("13900000101")) + 1) % 10_000);
        ((EditText) verify.findViewById(R.id.etCode)).setText(wrong);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code keeps the screen open and leaves no phone bound on the server.
        assertFalse(verify.isFinishing());
        assertTrue(serverUser().getPhone() == null || serverUser().getPhone().isEmpty());

        // the seeded privilege user holds this phone
        PhoneCodeVerifyActivity taken = open(PhoneCodeVerifyActivity.class, enterPhone(bind, "13800000001"));
        ((EditText) taken.findViewById(R.id.etCode)).setText(BackendServer.getLastSmsCode("13800000001"));
        // The server refuses a phone already bound to another account, and the WeChat user stays
        // without a phone.
        waitUntil(() -> "该手机号已绑定其他账号".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(serverUser().getPhone() == null || serverUser().getPhone().isEmpty());
    }

    @Test
    public void refusedWeChatLoginShowsFailureAndStaysSignedOut() {
        // An empty code makes the WeChat answer a failed login. There is no @After in this class,
        // so the finally block clears the property.
        System.setProperty("app.wechat.code", "");
        try {
            MineFragment mine = openMine();
            mine.getView().findViewById(R.id.ivHeader).performClick();
            weChatAnswers();
            waitUntil(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the login prompt is still shown.
            assertEquals(View.VISIBLE, mine.getView().findViewById(R.id.tvLogin).getVisibility());
            assertFalse(LoginHelper.getInstance().isLoggedIn());
        } finally {
            System.clearProperty("app.wechat.code");
        }
    }

    @Test
    public void withoutWeChatTheLoginSaysWeChatOnly() {
        // Removing the WeChat package makes the app treat WeChat as not installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).removePackage("com.tencent.mm");
        MineFragment mine = openMine();
        drainStarted();
        mine.getView().findViewById(R.id.ivHeader).performClick();
        assertEquals("暂仅支持微信登录", ShadowToast.getTextOfLatestToast());
        // Only the toast appears; no login screen is started.
        assertNull(nextStarted());
    }

    @Test
    public void anEmptyNicknameIsNotSaved() {
        UserInfoBean user = signIn("rules-nick", "13900000102");
        NickNameSettingActivity nick = open(NickNameSettingActivity.class,
                NickNameSettingActivity.getStartIntent(RuntimeEnvironment.getApplication(), user.getNickName()));
        // Clearing leaves the field empty, which disables save. A click still shows the toast, and
        // the screen stays open.
        nick.findViewById(R.id.ivClear).performClick();
        assertFalse(nick.findViewById(R.id.btnSave).isEnabled());
        nick.findViewById(R.id.btnSave).performClick();
        assertEquals("请输入用户昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(nick.isFinishing());
        assertEquals(user.getNickName(), serverUser().getNickName());
    }

    @Test
    public void aNicknameKeepsTwentyUnitsOfWidth() {
        NickNameSettingActivity nick = open(NickNameSettingActivity.class,
                NickNameSettingActivity.getStartIntent(RuntimeEnvironment.getApplication(), ""));
        EditText field = nick.findViewById(R.id.etNickName);
        // 26 letters are cut to the first 20.
        field.setText("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", field.getText().toString());
        // three letters of the full name replaced by three others
        field.getText().replace(0, 3, "xyz");
        assertEquals("xyzdefghijklmnopqrst", field.getText().toString());
    }

    @Test
    public void unregisteringNeedsTheTermsTicked() {
        signIn("rules-unregister", "13900000103");
        UnRegisterUserActivity unregister = open(UnRegisterUserActivity.class, UnRegisterUserActivity.createIntent(RuntimeEnvironment.getApplication()));
        // The terms were not ticked, so no confirmation dialog appears and the phone stays bound.
        unregister.findViewById(R.id.btnUnRegister).performClick();
        assertEquals("请先勾选注销协议", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("13900000103", serverUser().getPhone());
    }

    @Test
    public void changingThePhoneNeedsTheRightOldPhoneAndANewOne() {
        signIn("rules-modify", "13900000104");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPhoneActivity.class).putExtra("oldPhone", "13900000104");
        ModifyPhoneActivity modify = open(ModifyPhoneActivity.class, intent);
        ((EditText) modify.findViewById(R.id.etNewPhone)).setText("13900000104");
        // An identical new and old phone is refused on the screen.
        modify.findViewById(R.id.btnNext).performClick();
        assertEquals("新老手机号一致,请更换手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) modify.findViewById(R.id.etOldPhone)).setText("13900000999");
        ((EditText) modify.findViewById(R.id.etNewPhone)).setText("13900000204");
        drainStarted();
        // The old phone does not match the account, so the server refuses, as the toast shows
        // after the wait. No code screen starts, no code goes to the new number, and the bound
        // phone is unchanged.
        modify.findViewById(R.id.btnNext).performClick();
        waitUntil(() -> "原手机号不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        assertNull(BackendServer.getLastSmsCode("13900000204"));
        assertEquals("13900000104", serverUser().getPhone());
    }
}
