package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that tells the user, through the fragment's toast, that only WeChat login
 * is supported, and returns nothing.
 */
public final class BrowserDismissCallback implements Function0 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public BrowserDismissCallback(InviteUserBrowserActivity.BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getToast().show("暂仅支持微信登录");
        return null;
    }
}
