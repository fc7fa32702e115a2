package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function1 adapter that forwards the Boolean phone-bind result to the held NearbyFragment.
 */
public final /* synthetic */ class NearbyFragmentInvokePhoneBind implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.NearbyFragment f$0;

    public /* synthetic */ NearbyFragmentInvokePhoneBind(com.pelmelin.cdm.app.ui.fragments.NearbyFragment nearbyFragment) {
        this.f$0 = nearbyFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        this.f$0.handlePhoneBindResult((java.lang.Boolean) obj);
        return null;
    }
}
