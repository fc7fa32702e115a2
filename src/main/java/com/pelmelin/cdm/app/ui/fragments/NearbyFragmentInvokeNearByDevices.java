package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function1 adapter that forwards its Boolean argument to the nearby-devices lambda of the held
 * NearbyFragment.
 */
public final /* synthetic */ class NearbyFragmentInvokeNearByDevices implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.NearbyFragment f$0;

    public /* synthetic */ NearbyFragmentInvokeNearByDevices(com.pelmelin.cdm.app.ui.fragments.NearbyFragment nearbyFragment) {
        this.f$0 = nearbyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.f$0.handleLocationGranted((java.lang.Boolean) obj);
        return null;
    }
}
