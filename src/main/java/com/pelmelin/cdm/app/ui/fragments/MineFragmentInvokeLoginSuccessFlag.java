/*
 * Kotlin Function0 adapter that binds a MineFragment and a boolean fixed at construction. Invoking
 * it calls onLoginSuccessCallback with that stored flag, so the flag is chosen when the adapter is
 * created, not when it is called.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class MineFragmentInvokeLoginSuccessFlag implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment fragment;
    public final boolean isCouponNav;

    public /* synthetic */ MineFragmentInvokeLoginSuccessFlag(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean isCouponNav) {
        this.fragment = mineFragment;
        this.isCouponNav = isCouponNav;
    }

    @Override
    public final Object invoke() {
        this.fragment.onLoginSuccessCallback(this.isCouponNav);
        return null;
    }
}
