package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless, so one shared instance serves every caller; it only calls a static accessor.
 */
public final class StationMakeScoreAccessCallback implements Function0 {
    public static final StationMakeScoreAccessCallback INSTANCE = new StationMakeScoreAccessCallback();

    /**
     * Private so that INSTANCE stays the only instance.
     */
    private StationMakeScoreAccessCallback() {
    }

    @Override
    public final Object invoke() {
        // Static accessor on the activity; no activity instance is held.
        StationMakeScoreActivity.access$4600();
        return null;
    }
}
