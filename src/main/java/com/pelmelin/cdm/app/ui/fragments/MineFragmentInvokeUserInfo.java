/*
 * Kotlin Function1 adapter that binds a MineFragment and a flag fixed at construction. Invoking it
 * casts its argument to UserInfoBean and calls onUserInfoCallback with the stored flag first and
 * that bean second, then returns null.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class MineFragmentInvokeUserInfo implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment fragment;
    public final boolean isCouponNav;

    public /* synthetic */ MineFragmentInvokeUserInfo(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean isCouponNav) {
        this.fragment = mineFragment;
        this.isCouponNav = isCouponNav;
    }

    @Override
    public final Object invoke(Object userInfo) {
        this.fragment.onUserInfoCallback(this.isCouponNav, (com.pelmelin.cdm.api.resp.UserInfoBean) userInfo);
        return null;
    }
}
