package com.pelmelin.cdm;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.NewVersionShowActivity;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.cdm.wxapi.WXEntryActivity;
import com.pelmelin.framework.common.Config;
import com.pelmelin.stubserver.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its users do, outside the normal test run (surefire picks no class of this name):
 * mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * The backend replacement comes up on loopback, the launcher opens with consent stored, the user pages
 * through to the welcome screen and tries the app without registering; the screen reached is saved as
 * target/app-start.png and its visible texts are printed. -Dapp.location=... moves the device.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The backend replacement on a free loopback port; the device where -Dapp.location puts it, else in Hangzhou. */
    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.start(0);
        System.setProperty("app.api.base", BackendServer.getBaseUrl() + "/");
        System.setProperty("app.oss.endpoint", BackendServer.getBaseUrl());
        if (System.getProperty("app.location") == null) {
            System.setProperty("app.location", "30.276000,120.160000,0571,330102,杭州市,上城区,中山北路");
        }
    }

    @AfterClass
    public static void stopBackend() {
        BackendServer.stop();
    }

    /** WeChat is installed, and the user allows location, storage and phone state when the app asks. */
    @Before
    public void userAllows() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Lets the main looper and its clock run until the condition holds or the seconds pass. */
    private static boolean waitUntil(BooleanSupplier condition, int seconds) {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SystemClock.sleep(20);
        }
        return true;
    }

    /** The next activity the app started (from any context), or null when none came. */
    private static Intent started(Class<?> screen) {
        boolean came = waitUntil(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            while (i != null && !i.getComponent().getClassName().equals(screen.getName())) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                i = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            }
            return i != null;
        }, 10);
        return !came ? null : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View shownJumpNext(RecyclerView pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.sbJumpNext);
            if (button != null && button.isShown()) return button;
        }
        return null;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void start() throws Exception {
        Config.getPreferences().putBoolean("key_agree_use", true);
        Activity screen = Robolectric.buildActivity(NewVersionShowActivity.class).setup().get();

        // the new-version pages: on to the last, whose button leads in
        RecyclerView pages = (RecyclerView) ((NewVersionShowActivity) screen).binding.newVersionBannerContent.getViewPager2().getChildAt(0);
        ((NewVersionShowActivity) screen).binding.newVersionBannerContent.getViewPager2().setCurrentItem(2, false);
        waitUntil(() -> shownJumpNext(pages) != null, 10);
        shownJumpNext(pages).performClick();

        Intent welcome = started(WelcomeActivity.class);
        if (welcome != null) {
            screen = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
            screen.findViewById(R.id.btnWelcomeEnd).performClick(); // 免注册体验
            Intent weChat = started(WXEntryActivity.class);
            if (weChat != null) Robolectric.buildActivity(WXEntryActivity.class, weChat).setup();
        }
        Intent main = started(MainActivity.class);
        if (main != null) screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // lets the screen's requests answer and its lists fill
        waitUntil(() -> false, 10);

        View window = screen.getWindow().getDecorView();
        window.measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
        window.layout(0, 0, window.getWidth(), window.getHeight());
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        File file = new File("target/app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(window, texts);
        System.out.println("Screen reached: " + screen.getClass().getSimpleName() + ", picture: " + file.getAbsolutePath());
        System.out.println("Visible texts:");
        for (String text : texts) System.out.println("  " + text);
    }
}
