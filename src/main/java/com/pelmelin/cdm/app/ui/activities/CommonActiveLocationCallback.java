/*
 * Two-argument Kotlin callback that passes a location result to the active detail activity's
 * onLocationResult. It casts the first argument to a location type and the second to AMapLocation,
 * and returns null.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.constant.APPTYPE;

import kotlin.jvm.functions.Function2;

public final class CommonActiveLocationCallback implements Function2 {
    public final CommonActiveDetailActivity activity;

    public CommonActiveLocationCallback(CommonActiveDetailActivity commonActiveDetailActivity) {
        this.activity = commonActiveDetailActivity;
    }

    @Override
    public final Object invoke(Object locationType, Object location) {
        this.activity.onLocationResult((APPTYPE.LOCATION_TYPE) locationType, (AMapLocation) location);
        return null;
    }
}
