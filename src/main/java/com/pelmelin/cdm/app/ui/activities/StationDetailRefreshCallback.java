/*
 * Zero-argument Kotlin callback that calls the station detail activity's onWechatOnlyResult and
 * returns null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class StationDetailRefreshCallback implements Function0 {
    public final StationDetailActivity activity;

    public StationDetailRefreshCallback(StationDetailActivity stationDetailActivity) {
        this.activity = stationDetailActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.onWechatOnlyResult();
        return null;
    }
}
