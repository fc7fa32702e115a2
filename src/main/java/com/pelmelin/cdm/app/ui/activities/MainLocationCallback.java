/*
 * Two-argument Kotlin callback that routes a location result to the main activity. It casts the
 * arguments in order to location type and AMapLocation, so swapped or foreign types throw.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.constant.APPTYPE;

import kotlin.jvm.functions.Function2;

public final class MainLocationCallback implements Function2 {
    public final MainActivity activity;

    public MainLocationCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object locationType, Object location) {
        this.activity.onLocationResult((APPTYPE.LOCATION_TYPE) locationType, (AMapLocation) location);
        return null;
    }
}
