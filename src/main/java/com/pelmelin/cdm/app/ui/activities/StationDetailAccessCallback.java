package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton that only calls a static accessor on the activity.
 */
public final class StationDetailAccessCallback implements Function0 {
    public static final StationDetailAccessCallback INSTANCE = new StationDetailAccessCallback();

    private StationDetailAccessCallback() {
    }

    @Override
    public final Object invoke() {
        StationDetailActivity.access$9700();
        return null;
    }
}
