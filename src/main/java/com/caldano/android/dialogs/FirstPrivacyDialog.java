/*
 * Shows the bundled privacy page in a centered, non-cancelable WebView dialog with agree and
 * disagree buttons, and reports the choice to a CallBack as a boolean. Each button resolves the
 * callback, dismisses the dialog, then calls onResult. onStart sizes the window each time the
 * dialog starts, and onDestroy tears the WebView down before the fragment is destroyed.
 */
package com.caldano.android.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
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

import com.caldano.android.R;
import com.caldano.framework.common.ui.superbutton.SuperButton;
import com.caldano.framework.common.util.autoparam.AutoParamCompat;

import org.jetbrains.annotations.NotNull;

public class FirstPrivacyDialog extends DialogFragment {
    private WebView webView;
    /**
     * Held per instance, so the callback lives no longer than this dialog; when it is absent the
     * parent fragment or host activity is used if it implements CallBack.
     */
    private CallBack callBack;

    /**
     * The callback is kept only in the field, not in arguments, so a dialog rebuilt by the
     * fragment manager starts with it null.
     */
    public static FirstPrivacyDialog newInstance(CallBack callBack) {
        FirstPrivacyDialog dialog = new FirstPrivacyDialog();
        dialog.callBack = callBack;
        return dialog;
    }

    /**
     * Checked in a fixed order: explicit callback, parent fragment, then activity. A null result
     * means the buttons only dismiss.
     */
    @Nullable
    private CallBack resolveCallBack() {
        if (callBack != null) return callBack;
        if (getParentFragment() instanceof CallBack) return (CallBack) getParentFragment();
        if (getActivity() instanceof CallBack) return (CallBack) getActivity();
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Params are injected from saved state and arguments before super.onCreate runs.
        AutoParamCompat.injectParams(this, savedInstanceState, getArguments());
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.BottomListDialogTheme);
        // Back presses and outside touches do not dismiss, so only the two buttons close the
        // dialog.
        setCancelable(false);
    }

    @SuppressLint({"InflateParams", "SetJavaScriptEnabled"})
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_firstprivacy, container, false);
        webView = view.findViewById(R.id.wbContent);
        SuperButton btnNotAgree = view.findViewById(R.id.btnNotAgree);
        SuperButton btnAgree = view.findViewById(R.id.btnAgree);
        final ProgressBar progressBar = view.findViewById(R.id.progress);
        // The spinner shows until onProgressChanged reports 100 and is then hidden. Nothing shows
        // it again for later navigations.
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
                // Links load in this same WebView, and returning true stops the system from
                // handling them, so pages stay inside the dialog.
                view.loadUrl(url);
                return true;
            }
        });

        btnAgree.setOnClickListener((v) ->{
            // The callback is looked up before dismiss, so the parent fragment and activity are
            // read before dismissal starts.
            CallBack cb = resolveCallBack();
            dismiss();
            if (cb != null) cb.onResult(true);
        });

        btnNotAgree.setOnClickListener((v) ->{
            CallBack cb = resolveCallBack();
            dismiss();
            if (cb != null) cb.onResult(false);
        });

        // Settings are applied before loadUrl, so the first page load uses them. JavaScript and
        // DOM storage are on, and zoom is off.
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setSupportZoom(false);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setSaveFormData(true);
        settings.setGeolocationEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        // Loads privacy.html from the app's assets folder.
        webView.loadUrl("file:///android_asset/privacy.html");

        return view;
    }

    @Override
    public void onDestroy() {
        // webView is null if the view was never created. It is detached from its parent before
        // destroy(), as WebView requires, and loading and JavaScript are stopped first.
        if (webView != null) {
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
        super.onDestroy();
    }

    /**
     * agree is true from the agree button and false from the disagree button.
     */
    public interface CallBack {
        void onResult(boolean agree);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with injectParams in onCreate, writing into the bundle after the superclass has
        // saved its own state.
        AutoParamCompat.saveParams(this, outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // ColorDrawable(0) is fully transparent, so only the layout's own background
                // shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
                WindowManager.LayoutParams params = window.getAttributes();
                // The size is multiplied before dividing: a 1080 by 2340 screen gives an 810 by
                // 1560 pixel window, centered.
                params.width = (getResources().getDisplayMetrics().widthPixels) * 3 / 4;
                params.height = (getResources().getDisplayMetrics().heightPixels) * 2 / 3;
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
            }
        }
    }
}
