/*
 * Adapts a one-argument Kotlin function by casting its argument to Boolean, passing it to
 * onWriteCheck, and always returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function1;

public final class MakeScoreToggleFunction implements Function1 {
    public final StationMakeScoreActivity activity;

    public MakeScoreToggleFunction(StationMakeScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object checked) {
        activity.onWriteCheck((Boolean) checked);
        return null;
    }
}
