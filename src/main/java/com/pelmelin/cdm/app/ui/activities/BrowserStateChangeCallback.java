package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

/**
 * Adapts a two-argument Kotlin callback to the fragment; both arguments must be Boolean or the
 * cast throws.
 */
public final class BrowserStateChangeCallback implements Function2 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public BrowserStateChangeCallback(InviteUserBrowserActivity.BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.fragment.onLoginFailedAction((Boolean) obj, (Boolean) obj2);
        return null;
    }
}
