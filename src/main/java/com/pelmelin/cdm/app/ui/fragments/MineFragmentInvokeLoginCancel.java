package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function0 adapter that calls the login-cancel lambda on the held MineFragment and returns null.
 */
public final /* synthetic */ class MineFragmentInvokeLoginCancel implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;

    public /* synthetic */ MineFragmentInvokeLoginCancel(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment) {
        this.f$0 = mineFragment;
    }

    @Override
    public final Object invoke() {
        this.f$0.onLoginCancelCallback();
        return null;
    }
}
