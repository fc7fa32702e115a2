package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function1 adapter that passes the captured flag and the Boolean argument to the relogin lambda
 * of the held MineFragment.
 */
public final /* synthetic */ class MineFragmentInvokeReloginFlag implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;
    public final boolean f$1;

    public /* synthetic */ MineFragmentInvokeReloginFlag(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean z) {
        this.f$0 = mineFragment;
        this.f$1 = z;
    }

    @Override
    public final Object invoke(Object obj) {
        this.f$0.onReloginCallback(this.f$1, (java.lang.Boolean) obj);
        return null;
    }
}
