/*
 * Kotlin Function1 adapter that casts its single argument to Boolean and forwards it to the held
 * NearbyFragment's handlePhoneBindResult, then returns null. A non-Boolean argument fails with
 * ClassCastException.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class NearbyFragmentInvokePhoneBind implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.NearbyFragment fragment;

    public /* synthetic */ NearbyFragmentInvokePhoneBind(com.pelmelin.cdm.app.ui.fragments.NearbyFragment nearbyFragment) {
        this.fragment = nearbyFragment;
    }

    @Override
    public final Object invoke(Object isBound) {
        this.fragment.handlePhoneBindResult((java.lang.Boolean) isBound);
        return null;
    }
}
