/*
 * Two-argument Kotlin callback that hands a location result to the city list activity's
 * applyLocation. It casts the first argument to a location type and the second to an AMapLocation,
 * so other types throw ClassCastException.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.constant.APPTYPE;

import kotlin.jvm.functions.Function2;

public final class CityListLocationCallback implements Function2 {
    public final CityListActivity activity;

    public CityListLocationCallback(CityListActivity cityListActivity) {
        this.activity = cityListActivity;
    }

    @Override
    public final Object invoke(Object locationType, Object location) {
        this.activity.applyLocation((APPTYPE.LOCATION_TYPE) locationType, (AMapLocation) location);
        return null;
    }
}
