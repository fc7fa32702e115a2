package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function0 adapter that triggers the coupon recheck lambda on the held MineFragment and returns
 * null.
 */
public final /* synthetic */ class MineFragmentInvokeCouponRecheck implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;

    public /* synthetic */ MineFragmentInvokeCouponRecheck(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment) {
        this.f$0 = mineFragment;
    }

    @Override
    public final Object invoke() {
        this.f$0.onCouponRecheckCallback();
        return null;
    }
}
