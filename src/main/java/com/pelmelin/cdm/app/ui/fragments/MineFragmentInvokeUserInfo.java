package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function1 adapter that casts its argument to UserInfoBean and passes it, with the captured flag,
 * to MineFragment.
 */
public final /* synthetic */ class MineFragmentInvokeUserInfo implements kotlin.jvm.functions.Function1 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;
    public final boolean f$1;

    public /* synthetic */ MineFragmentInvokeUserInfo(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment, boolean z) {
        this.f$0 = mineFragment;
        this.f$1 = z;
    }

    @Override
    public final Object invoke(Object obj) {
        this.f$0.onUserInfoCallback(this.f$1, (com.pelmelin.cdm.api.resp.UserInfoBean) obj);
        return null;
    }
}
