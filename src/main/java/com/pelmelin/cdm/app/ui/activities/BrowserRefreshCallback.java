/*
 * Zero-argument Kotlin callback that reloads the invite URL in the fragment it holds, doing the
 * same load on every call and returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class BrowserRefreshCallback implements Function0 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public BrowserRefreshCallback(InviteUserBrowserActivity.BrowserFragment browserFragment) {
        this.fragment = browserFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.loadInviteUrl();
        return null;
    }
}
