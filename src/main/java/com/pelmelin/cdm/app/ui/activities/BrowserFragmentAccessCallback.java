package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton for the login flow's no-op callback: invoking it does nothing.
 */
public final class BrowserFragmentAccessCallback implements Function0 {
    public static final BrowserFragmentAccessCallback INSTANCE = new BrowserFragmentAccessCallback();

    private BrowserFragmentAccessCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
