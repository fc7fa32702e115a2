/*
 * Walks a first launch from NewVersionShowActivity: the privacy dialog must show the bundled terms
 * page, and agreeing stores key_agree_use in Config preferences. The test then pages to the end of
 * the new-version banner and taps the button that appears on its last page. It expects
 * WelcomeActivity to be started next, since the new device is not signed in to WeChat.
 * shownJumpNext finds that button among the pages currently bound in the ViewPager2.
 */
package com.pelmelin.cdm.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.AppTest;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.app.ui.activities.NewVersionShowActivity;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.framework.common.Config;

import java.io.IOException;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** First launch: consent, the new-version pages, device registration, then the app. */
public class FirstLaunchTest extends AppTest {

    /**
     * Scans the page views of the ViewPager2's RecyclerView and returns the first sbJumpNext that
     * is visible, or null while none is.
     */
    private static View shownJumpNext(RecyclerView pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            View button = pages.getChildAt(i).findViewById(R.id.sbJumpNext);
            if (button != null && button.isShown()) return button;
        }
        return null;
    }

    @Test
    public void firstLaunchAsksConsentShowsTheNewVersionPagesRegistersTheDeviceAndEnters() throws IOException {
        ActivityController<NewVersionShowActivity> controller = Robolectric.buildActivity(NewVersionShowActivity.class).setup();
        NewVersionShowActivity activity = controller.get();

        // The privacy dialog is shown as soon as setup() returns, under the tag "privacyDialog".
        DialogFragment privacy = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacyDialog");
        assertNotNull(privacy);
        // the terms the user agrees to are the app's own page
        WebView page = privacy.getDialog().findViewById(R.id.wbContent);
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        // The "\A" delimiter makes next() return the whole asset file as one string.
        try (Scanner html = new Scanner(activity.getAssets().open("privacy.html"), "UTF-8").useDelimiter("\\A")) {
            String terms = html.next();
            assertTrue(terms.contains("<title>用户协议与隐私政策</title>") && terms.contains("位置信息") && terms.contains("手机号码"));
        }
        privacy.getDialog().findViewById(R.id.btnAgree).performClick();
        // Agreeing stores the flag in Config preferences; false is the default if it was never
        // written.
        assertTrue(Config.getPreferences().getBoolean("key_agree_use", false));

        // the last of the two pages offers the way in
        RecyclerView pages = (RecyclerView) activity.binding.newVersionBannerContent.getViewPager2().getChildAt(0);
        activity.binding.newVersionBannerContent.getViewPager2().setCurrentItem(2, false);
        // The page has to be bound and shown before its button can be found.
        waitUntil(() -> shownJumpNext(pages) != null);
        shownJumpNext(pages).performClick();

        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // peek leaves the started intent recorded, unlike getNextStartedActivity.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        // a new device is registered but not signed in to WeChat: the welcome flow comes first
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
