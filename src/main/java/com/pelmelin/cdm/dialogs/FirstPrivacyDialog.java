/*
 * Shows a centered, non-cancelable dialog with a bundled privacy page in a WebView and reports
 * agree or disagree to a callback. newInstance puts the callback in a static field before the
 * fragment exists, and both buttons go through reportChoice. The WebView is built in onCreateView,
 * sized in onStart and torn down in onDestroy. Parameters pass through AutoParamCompat in onCreate
 * and onSaveInstanceState.
 */
package com.pelmelin.cdm.dialogs;

import android.annotation.SuppressLint;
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

public class FirstPrivacyDialog extends DialogFragment {

    /**
     * Kept as a field so onDestroy can detach and destroy the same WebView that onCreateView
     * created; it stays null until the view is inflated.
     */
    private WebView webView;
    /**
     * Static, so it is shared by all instances, outlives a recreated fragment and is overwritten
     * by each newInstance call.
     */
    private static CallBack callBack;

    private void onAgreeClick(View v) {
        reportChoice(true);
    }

    private void onDisagreeClick(View v) {
        reportChoice(false);
    }

    /**
     * Dismisses before reporting, so the callback runs with the dialog already on its way out; a
     * null callback just closes the dialog. The callback is cleared, so it hears one choice.
     */
    private void reportChoice(boolean agreed) {
        dismiss();
        CallBack cb = callBack;
        callBack = null;
        if (null != cb) {
            cb.onChoice(agreed);
        }
    }

    /**
     * The callback is set before construction, and no arguments are attached here, so getArguments
     * in onCreate is null for instances made this way.
     */
    public static FirstPrivacyDialog newInstance(CallBack callBack) {
        FirstPrivacyDialog.callBack = callBack;
        return new FirstPrivacyDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Restores annotated parameters from the saved state or the arguments, as the counterpart
        // of saveParams in onSaveInstanceState.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        //设置样式,主题
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomListDialogTheme);
        //禁止自动消失
        setCancelable(false);
    }

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.dialog_firstprivacy, container, false);
        webView = root.findViewById(R.id.wbContent);
        SuperButton btnNO = root.findViewById(R.id.btnNotAgree);
        SuperButton btnYes = root.findViewById(R.id.btnAgree);
        ProgressBar progressBar = root.findViewById(R.id.progress);
        progressBar.setVisibility(View.VISIBLE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Once progress reaches 100 the spinner is hidden and never shown again, even if a
                // clicked link starts a new load.
                if (newProgress >= 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links clicked in the page load in this same WebView instead of leaving the
                // dialog; returning true tells the WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });

        btnYes.setOnClickListener(v -> onAgreeClick(v));
        btnNO.setOnClickListener(v -> onDisagreeClick(v));

        WebSettings webSettings = webView.getSettings();
        //允许js执行
        webSettings.setJavaScriptEnabled(true);
        //隐藏放大缩小功能区域
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDatabaseEnabled(true);

        //自适应
        webSettings.setLoadWithOverviewMode(true);
        //开启缓存机制
        webSettings.setAppCacheEnabled(true);

        //设置自适应屏幕，两者合用
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适配屏幕
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        webView.loadUrl("file:///android_asset/privacy.html");  //设置要加载的url
        return root;
    }

    @Override
    public void onDestroy() {
        // The view is null if the fragment is destroyed before onCreateView ran, hence the check.
        if (webView != null) {
            // WebView.destroy expects the view to be out of the hierarchy, so it is removed from
            // its parent first.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(webView);
            }

            // Loading is stopped and scripts are switched off before destroy, so no pending work
            // runs against the dying view.
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            webView.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        AutoParamCompat.saveParams(this, outState);
    }

    /**
     * 在此可设置宽高
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                //去除dialog默认的padding
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams lp = window.getAttributes();
                // The int cast applies to widthPixels before the multiply, so this is integer math
                // that truncates; on a 1080x2340 screen the dialog is 810 wide and 1560 high.
                lp.width = (int)getResources().getDisplayMetrics().widthPixels * 3 / 4;
                lp.height = (int)getResources().getDisplayMetrics().heightPixels * 2 / 3;
                lp.gravity = Gravity.CENTER;
                window.setAttributes(lp);
            }
        }
    }

    public interface CallBack {
        void onChoice(boolean isAgree);
    }
}
