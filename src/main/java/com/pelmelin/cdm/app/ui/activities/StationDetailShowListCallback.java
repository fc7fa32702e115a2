/*
 * Zero-argument Kotlin callback that holds a list from construction. Each call passes that same
 * list to the station detail activity's onJumpResult.
 */
package com.pelmelin.cdm.app.ui.activities;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class StationDetailShowListCallback implements Function0 {
    public final List list;
    public final StationDetailActivity activity;

    public StationDetailShowListCallback(StationDetailActivity stationDetailActivity, List list) {
        this.activity = stationDetailActivity;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        this.activity.onJumpResult(this.list);
        return null;
    }
}
