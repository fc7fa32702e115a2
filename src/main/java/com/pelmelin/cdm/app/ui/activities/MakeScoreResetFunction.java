/*
 * Adapts a no-argument Kotlin function to a call of showWechatOnlyHint on the held activity,
 * always returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class MakeScoreResetFunction implements Function0 {
    public final StationMakeScoreActivity activity;

    public MakeScoreResetFunction(StationMakeScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.showWechatOnlyHint();
        return null;
    }
}
