package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function0 adapter that calls the login-success lambda of MineFragment with the flag captured at
 * construction.
 */
public final /* synthetic */ class MineFragmentInvokeLoginSuccessFlag implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;
    public final boolean f$1;

    public /* synthetic */ MineFragmentInvokeLoginSuccessFlag(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean z) {
        this.f$0 = mineFragment;
        this.f$1 = z;
    }

    @Override
    public final Object invoke() {
        this.f$0.onLoginSuccessCallback(this.f$1);
        return null;
    }
}
