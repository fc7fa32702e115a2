package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless, so one shared instance serves every caller; it is the login flow's no-op callback.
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
        return null;
    }
}
