package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton for the login flow's no-op callback: invoking it does nothing.
 */
public final class StationDetailAccessCallback implements Function0 {
    public static final StationDetailAccessCallback INSTANCE = new StationDetailAccessCallback();

    private StationDetailAccessCallback() {
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
