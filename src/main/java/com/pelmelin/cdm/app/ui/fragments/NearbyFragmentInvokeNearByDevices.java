package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function1 adapter that forwards its Boolean argument, whether the notice was shown, to the held
 * NearbyFragment.
 */
public final /* synthetic */ class NearbyFragmentInvokeNearByDevices implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.NearbyFragment fragment;

    public /* synthetic */ NearbyFragmentInvokeNearByDevices(com.pelmelin.cdm.app.ui.fragments.NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final Object invoke(Object isShown) {
        this.fragment.handleNoticeShown((java.lang.Boolean) isShown);
        return null;
    }
}
