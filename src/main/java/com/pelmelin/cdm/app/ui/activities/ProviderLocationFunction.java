/*
 * Adapts a two-argument Kotlin function by casting the first argument to APPTYPE.LOCATION_TYPE and
 * the second to AMapLocation, then passing both to onLocationResult. It always returns null, and a
 * wrong argument type fails with a ClassCastException.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.amap.api.location.AMapLocation;
import com.pelmelin.cdm.constant.APPTYPE;

import kotlin.jvm.functions.Function2;

public final class ProviderLocationFunction implements Function2 {
    public final ServerProviderDetailActivity activity;

    public ProviderLocationFunction(ServerProviderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object locationType, Object location) {
        activity.onLocationResult((APPTYPE.LOCATION_TYPE) locationType, (AMapLocation) location);
        return null;
    }
}
