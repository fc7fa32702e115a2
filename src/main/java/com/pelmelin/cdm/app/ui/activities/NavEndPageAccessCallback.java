package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton for the login flow's no-op callback: invoking it does nothing.
 */
public final class NavEndPageAccessCallback implements Function0 {
    public static final NavEndPageAccessCallback INSTANCE = new NavEndPageAccessCallback();

    private NavEndPageAccessCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
