/*
 * Adapts a two-argument Kotlin function by casting both arguments to Boolean, passing them to
 * onLoginResult in order, and returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

public final class MakeScoreResultFunction implements Function2 {
    public final StationMakeScoreActivity activity;

    public MakeScoreResultFunction(StationMakeScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        activity.onLoginResult((Boolean) first, (Boolean) second);
        return null;
    }
}
