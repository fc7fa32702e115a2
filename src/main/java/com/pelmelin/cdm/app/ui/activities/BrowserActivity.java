/*
 * Reusable in-app browser. The activity receives a URL and a title as extras, shows the title on
 * its toolbar, and places a BrowserFragment in flContainer that loads the URL in a WebView. The
 * back key is routed to the fragment, which steps back through the WebView history. It finishes
 * the activity only when there is no earlier page.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.databinding.ActivityBrowserBinding;
import com.pelmelin.cdm.databinding.FragmentBrowserBinding;
import com.pelmelin.framework.base.BaseActivity;
import com.pelmelin.framework.base.abs.AbstractBrowserFragment;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

/**
 * @Description 可复用的浏览器页面
 */
public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {

    @AutoParam(key = "url")
    String url;

    @AutoParam(key = "title")
    String title;

    private BrowserFragment fragment;

    public static class BrowserFragment extends AbstractBrowserFragment<FragmentBrowserBinding> {

        @AutoParam(key = "url")
        String url;

        @AutoParam(key = "title")
        String title;

        public static BrowserFragment newInstance(Context context, String url, String title) {
            BrowserFragment fragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        protected WebView getWebView() {
            return binding.wbContent;
        }

        /**
         * If the WebView has history, this goes back one page. Otherwise it finishes the host
         * activity through the activity field inherited from the base fragment.
         */
        void goBackOrFinish() {
            if (getWebView() != null && getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                activity.finish();
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Mixed content mode exists only from API 21, hence the version check.
                // NEVER_ALLOW keeps an https page from loading http resources.
                binding.wbContent.getSettings()
                        .setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // 缓存
            binding.wbContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

            // The URL is loaded after the settings above, so the first load already uses them.
            loadUrl(url);
        }
    }

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every back key press goes to the fragment and is not passed on to super. This relies on
        // fragment having been assigned in onPostCreate.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.goBackOrFinish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // url and title come from the @AutoParam fields that createIntent's extras fill. replace
        // puts the fragment into flContainer, and the toolbar shows the same title.
        fragment = BrowserFragment.newInstance(this, url, title);
        getToolbar().setTitle(title);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.flContainer, fragment)
                .commit();
    }
}
