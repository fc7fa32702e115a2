/*
 * Two-argument Kotlin callback that forwards a location result to the station search activity. The
 * first argument is cast to the location type and the second to AMapLocation, so any other runtime
 * type throws ClassCastException.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.constant.APPTYPE;

import kotlin.jvm.functions.Function2;

public final class CityStationSearchLocationCallback implements Function2 {
    public final CityStationSearchActivity activity;

    public CityStationSearchLocationCallback(CityStationSearchActivity cityStationSearchActivity) {
        this.activity = cityStationSearchActivity;
    }

    @Override
    public final Object invoke(Object locationType, Object location) {
        this.activity.onLocationResult((APPTYPE.LOCATION_TYPE) locationType, (AMapLocation) location);
        return null;
    }
}
