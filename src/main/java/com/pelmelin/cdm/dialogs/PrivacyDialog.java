/*
 * Shows the bundled privacy page in a WebView inside a centered dialog that cannot be cancelled,
 * with agree and disagree buttons. newInstance stores the caller's callback in a static field.
 * Either button goes through reportResult, which dismisses the dialog and delivers the choice.
 * onStart sizes the window to a share of the screen, and onDestroy tears down the WebView and
 * drops the callback once the host activity is finishing.
 */
package com.pelmelin.cdm.dialogs;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pelmelin.cdm.R;
import com.pelmelin.framework.common.util.autoparam.AutoParamCompat;

import org.jetbrains.annotations.NotNull;

import top.androidman.SuperButton;

public class PrivacyDialog extends DialogFragment {

    /**
     * Static, so it lives across instances. Every new instance replaces the callback for all
     * dialogs. It is cleared once a result is delivered or the host activity finishes.
     */
    private static PrivacyDialog.CallBack callBack;

    public static PrivacyDialog newInstance(PrivacyDialog.CallBack callBack) {
        PrivacyDialog.callBack = callBack;
        return new PrivacyDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pairs with saveParams in onSaveInstanceState and runs before super.onCreate.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme);
        // Back presses and outside taps do not close the dialog, so the two buttons are how the
        // user leaves it.
        setCancelable(false);

    }


    /**
     * Kept as a field so onDestroy can destroy it; stays null if the view was never created.
     */
    private WebView webView;

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mMainView = mInflater.inflate(R.layout.dialog_firstprivacy, container, false);
        webView = mMainView.findViewById(R.id.wbContent);
        SuperButton layoutNo = mMainView.findViewById(R.id.btnNotAgree);
        SuperButton layoutYes = mMainView.findViewById(R.id.btnAgree);
        final ProgressBar progressBar = mMainView.findViewById(R.id.progress);
        // Shown at start and hidden by the chrome client below. Nothing shows it again, so pages
        // loaded later get no indicator.
        progressBar.setVisibility(View.VISIBLE);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigated link in this same WebView and returns true, so links do
                // not open in another app.
                view.loadUrl(url);
                return true;
            }
        });
        layoutYes.setOnClickListener(view -> onAgreeClicked(view));
        layoutNo.setOnClickListener(view -> onDisagreeClicked(view));

        WebSettings webSettings = webView.getSettings();
        // 设置与Js交互的权限
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        //支持地理位置信息
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //自适应
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        // Loaded after the settings above so JavaScript and DOM storage are in effect for the
        // first page.
        webView.loadUrl("file:///android_asset/privacy.html");

        return mMainView;
    }

    private void onAgreeClicked(View view) {
        reportResult(true);
    }

    private void onDisagreeClicked(View view) {
        reportResult(false);
    }

    private void reportResult(boolean agreed) {
        // Dismisses first, then notifies once: the callback is cleared. A null callback only skips
        // the notification.
        dismiss();
        PrivacyDialog.CallBack cb = callBack;
        callBack = null;
        if (cb != null) cb.onResult(agreed);
    }

    @Override
    public void onStart() {
        super.onStart();
        // There is no dialog when the fragment is used without one, so there is no window to size.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // Transparent, so only the layout's own background shows around the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Multiplies before dividing in int math: a 1080 x 2340 screen gives 1080*3/4 = 810
            // wide and 2340*2/3 = 1560 high.
            attributes.width = getResources().getDisplayMetrics().widthPixels * 3 / 4;
            attributes.height = getResources().getDisplayMetrics().heightPixels * 2 / 3;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Detached from its parent before stopLoading and destroy, so the view is out of the
            // hierarchy when it is destroyed.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();

        }

        // Cleared only when the activity is finishing. On a re-creation the static callback stays,
        // so the new dialog can still report.
        if (getActivity() != null && getActivity().isFinishing()) {
            callBack = null;
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores AutoParam fields for injectParams to read in the next onCreate.
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * onResult gets true for agree and false for disagree, at most once per stored callback
     * because reportResult clears it.
     */
    public interface CallBack {
        void onResult(boolean agree);
    }


}
