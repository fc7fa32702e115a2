/*
 * Kotlin Function1 adapter that binds a MineFragment and a flag fixed at construction. Invoking it
 * casts its single argument to Boolean and calls onReloginCallback with the stored flag first and
 * the argument second, then returns null.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class MineFragmentInvokeReloginFlag implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment fragment;
    public final boolean isCouponNav;

    public /* synthetic */ MineFragmentInvokeReloginFlag(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean isCouponNav) {
        this.fragment = mineFragment;
        this.isCouponNav = isCouponNav;
    }

    @Override
    public final Object invoke(Object loggedIn) {
        this.fragment.onReloginCallback(this.isCouponNav, (java.lang.Boolean) loggedIn);
        return null;
    }
}
