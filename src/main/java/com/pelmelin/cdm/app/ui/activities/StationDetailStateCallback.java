/*
 * Two-argument Kotlin callback that casts both arguments to Boolean. It forwards them in order,
 * login state then success, to onLoginStatusResult.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

public final class StationDetailStateCallback implements Function2 {
    public final StationDetailActivity activity;

    public StationDetailStateCallback(StationDetailActivity stationDetailActivity) {
        this.activity = stationDetailActivity;
    }

    @Override
    public final Object invoke(Object isLogin, Object isSuccess) {
        this.activity.onLoginStatusResult((Boolean) isLogin, (Boolean) isSuccess);
        return null;
    }
}
