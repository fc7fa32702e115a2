/*
 * Adapts a one-argument Kotlin function by casting its argument to Boolean; a true login result
 * reloads the fragment's invite page. Returns null.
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
        if ((Boolean) result) {
            fragment.loadInviteUrl();
        }
        return null;
    }
}
