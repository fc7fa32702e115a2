package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.PhoneCodeVerifyActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.stubserver.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Welcome, login and account jobs against the backend replacement. */
public class AccountJobsTest extends AppTest {

    /** The next activity the app started (from any context), or null. */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Intent waitForStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** WeChat answers the login request: its answer opens the app's WXEntryActivity. */
    private static void weChatAnswers() {
        Robolectric.buildActivity(WXEntryActivity.class, waitForStarted(WXEntryActivity.class)).setup();
    }

    /** The user types the phone, the code goes out, and the user types the code the server "sent". */
    private static PhoneCodeVerifyActivity typeSmsCode(Intent verifyIntent, String phone) {
        PhoneCodeVerifyActivity verify = Robolectric.buildActivity(PhoneCodeVerifyActivity.class, verifyIntent).setup().get();
        ((EditText) verify.findViewById(R.id.etCode)).setText(BackendServer.getLastSmsCode(phone));
        return verify;
    }

    private static Intent enterPhone(Intent setPhoneIntent, String phone) {
        SetPhoneActivity setPhone = Robolectric.buildActivity(SetPhoneActivity.class, setPhoneIntent).setup().get();
        ((EditText) setPhone.findViewById(R.id.etPhone)).setText(phone);
        setPhone.findViewById(R.id.btnNext).performClick();
        return waitForStarted(PhoneCodeVerifyActivity.class);
    }

    /** What the server holds for the signed-in user. */
    private static UserInfoBean serverUser() {
        return ApiHelper.getApi().findUserInfo().blockingFirst().getData();
    }

    @Test
    public void j2WelcomeRegistersByWeChatThenBindsAPhoneBySmsCode() {
        System.setProperty("app.wechat.code", "j2-new-user");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, WelcomeActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        welcome.findViewById(R.id.btnWelcomeStart).performClick();
        weChatAnswers();

        Intent verifyIntent = enterPhone(waitForStarted(SetPhoneActivity.class), "13900000002");
        PhoneCodeVerifyActivity verify = typeSmsCode(verifyIntent, "13900000002");
        waitUntil(verify::isFinishing);

        assertNotNull(waitForStarted(MainActivity.class));
        assertTrue(welcome.isFinishing());
        assertEquals("13900000002", serverUser().getPhone());
    }
}
