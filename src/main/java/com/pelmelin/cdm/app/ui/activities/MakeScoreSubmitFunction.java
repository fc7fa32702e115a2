/*
 * Adapts a no-argument Kotlin function to a call of openWriteMsg on the held activity,
 * always returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class MakeScoreSubmitFunction implements Function0 {
    public final StationMakeScoreActivity activity;

    public MakeScoreSubmitFunction(StationMakeScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.openWriteMsg();
        return null;
    }
}
