package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument Kotlin callback (started, success) to the fragment, which shows a failed
 * login in its toast; the second argument must be Boolean or the cast throws.
 */
public final class BrowserStateChangeCallback implements Function2 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public BrowserStateChangeCallback(InviteUserBrowserActivity.BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        if (!(Boolean) obj2) {
            this.fragment.getToast().show("登录失败,请重试");
        }
        return null;
    }
}
