/*
 * Adapts a one-argument Kotlin function by casting its argument to Boolean, passing it to the
 * fragment's onLoginResultAction, and returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function1;

public final class InviteBrowserFunction implements Function1 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public InviteBrowserFunction(InviteUserBrowserActivity.BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        fragment.onLoginResultAction((Boolean) result);
        return null;
    }
}
