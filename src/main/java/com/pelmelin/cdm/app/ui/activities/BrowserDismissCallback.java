package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that hands control to the fragment's WeChat-only handler and returns
 * nothing.
 */
public final class BrowserDismissCallback implements Function0 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public BrowserDismissCallback(InviteUserBrowserActivity.BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onWechatOnlyAction();
        return null;
    }
}
