package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback; both values are cast to Boolean and passed on as the login status.
 */
public final class StationDetailStateCallback implements Function2 {
    public final StationDetailActivity activity;

    public StationDetailStateCallback(StationDetailActivity stationDetailActivity) {
        this.activity = stationDetailActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.activity.onLoginStatusResult((Boolean) obj, (Boolean) obj2);
        return null;
    }
}
