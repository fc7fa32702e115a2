/*
 * Sets up the subclass's WebView once the fragment's view exists. It turns on JavaScript and DOM
 * storage, installs a WebViewClient that passes page start and finish to the subclass's hooks, and
 * registers the objects from createJsObjects as JavaScript interfaces. Subclasses then load
 * addresses through loadUrl and react in onPageStarted and onPageLoaded.
 */
package com.pelmelin.framework.base.abs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelmelin.framework.base.BaseFragment;

import java.util.Collections;
import java.util.Map;

/**
 * A page that shows a web address in the subclass's WebView, with JavaScript on and the
 * subclass's objects open to the page's scripts.
 */
public abstract class AbstractBrowserFragment<VB extends ViewBinding> extends BaseFragment<VB> {

    /**
     * Must return a WebView by the time onViewCreated runs, because that method uses it without a
     * null check. loadUrl, by contrast, checks for null.
     */
    protected abstract WebView getWebView();

    /** Objects the page's scripts reach under these names. */
    protected Map<String, Object> createJsObjects() {
        return Collections.emptyMap();
    }

    /**
     * Runs each time a page starts loading. It does nothing unless a subclass overrides it.
     */
    protected void onPageStarted() {
    }

    protected void onPageLoaded(String url) {
    }

    protected void loadUrl(String url) {
        // A null WebView or a null address does nothing.
        if (getWebView() != null && url != null) getWebView().loadUrl(url);
    }

    /**
     * A shortcut that builds an explicit intent from this fragment's context.
     */
    protected void startActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getContext(), cls));
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WebView webView = getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The qualifier is needed because the anonymous client declares its own
                // onPageStarted. That method hides the fragment's no-argument one from a plain
                // call.
                AbstractBrowserFragment.this.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(url);
            }
        });
        // Each map key becomes the name the page's scripts use to reach its value.
        for (Map.Entry<String, Object> entry : createJsObjects().entrySet()) {
            webView.addJavascriptInterface(entry.getValue(), entry.getKey());
        }
    }
}
