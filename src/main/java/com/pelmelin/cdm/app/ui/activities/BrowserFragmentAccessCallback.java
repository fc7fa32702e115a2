package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton that only calls a static accessor on the browser fragment.
 */
public final class BrowserFragmentAccessCallback implements Function0 {
    public static final BrowserFragmentAccessCallback INSTANCE = new BrowserFragmentAccessCallback();

    private BrowserFragmentAccessCallback() {
    }

    @Override
    public final Object invoke() {
        InviteUserBrowserActivity.BrowserFragment.access$4600();
        return null;
    }
}
