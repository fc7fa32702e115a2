package com.pelmelin.cdm;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.pelmelin.stubserver.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Runs the app against the backend replacement on loopback: the server starts before the
 * application, whose ApiHelper reads its address from the app.api.base setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Where the AMap location stand-in puts the device: a street in Chengdu. */
    protected static final String LOCATION = "30.657420,104.065840,028,510105,成都市,青羊区,人民南路一段86号";

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("app.api.base", BackendServer.getBaseUrl() + "/");
        System.setProperty("app.oss.endpoint", BackendServer.getBaseUrl());
        System.setProperty("app.location", LOCATION);
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /**
     * WeChat counts as installed. Each test is a new process: utilcode (dialer, package checks) gets
     * this test's application (on a device its manifest provider hands it over, and Robolectric starts
     * no providers), and the screens of earlier tests, still registered, get no more events.
     */
    @Before
    public void installWeChat() {
        Utils.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /** Lets the main looper and its clock run until the condition holds: requests answer on other threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
