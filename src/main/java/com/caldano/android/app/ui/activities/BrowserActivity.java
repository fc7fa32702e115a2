/*
 * Shows a web page in a fragment hosted by this activity. The URL and title arrive as extras; the
 * title goes to the toolbar and only the URL is handed to the fragment's arguments. The back key
 * is routed to the fragment, which steps back through the WebView's history and finishes the
 * activity when nothing is left.
 */
package com.caldano.android.app.ui.activities;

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

import com.caldano.android.R;
import com.caldano.android.databinding.ActivityBrowserBinding;
import com.caldano.android.databinding.FragmentBrowserBinding;
import com.caldano.framework.base.BaseActivity;
import com.caldano.framework.base.abs.AbstractBrowserFragment;
import com.caldano.framework.common.util.autoparam.AutoParam;

public class BrowserActivity extends BaseActivity<ActivityBrowserBinding> {


    @AutoParam(key = "url")
    String url;

    @AutoParam(key = "title")
    String title;

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    private BrowserFragment fragment;

    /**
     * The back key is always handled here rather than by the superclass; other keys fall through.
     * This relies on onPostCreate having created fragment first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.handleBack();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // newInstance puts only url into the bundle its AutoParam field reads; the context and
        // title arguments are not stored.
        fragment = BrowserFragment.newInstance(this, url, title);
        getToolbar().setTitle(title);
        // replace swaps out any fragment already in flContainer.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    public static class BrowserFragment extends AbstractBrowserFragment<FragmentBrowserBinding> {

        @AutoParam(key = "url")
        String url;

        public static BrowserFragment newInstance(Context context, String url, String title) {
            BrowserFragment fragment = new BrowserFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            return fragment;
        }

        void handleBack() {
            if (getWebView() != null && getWebView().canGoBack()) {
                getWebView().goBack();
            } else {
                activity.finish();
            }
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Mixed content mode exists only from API 21, hence the version check; this setting
            // keeps HTTPS pages from loading HTTP resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                binding.wbContent.getSettings().setMixedContentMode(
                        WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            }
            // LOAD_DEFAULT uses cached responses according to normal HTTP cache rules.
            binding.wbContent.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            loadUrl(url);
        }

        @Override
        protected WebView getWebView() {
            return binding.wbContent;
        }


    }

}
