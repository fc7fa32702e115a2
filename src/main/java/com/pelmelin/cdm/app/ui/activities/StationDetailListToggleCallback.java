/*
 * One-argument Kotlin callback that keeps a list from construction. It passes that list, then the
 * argument cast to Boolean, to the station detail activity's onBindPhoneResult.
 */
package com.pelmelin.cdm.app.ui.activities;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StationDetailListToggleCallback implements Function1 {
    public final List list;
    public final StationDetailActivity activity;

    public StationDetailListToggleCallback(StationDetailActivity stationDetailActivity, List list) {
        this.activity = stationDetailActivity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object needBind) {
        this.activity.onBindPhoneResult(this.list, (Boolean) needBind);
        return null;
    }
}
