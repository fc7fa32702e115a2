package com.pelmelin.cdm.app.ui.fragments;

/**
 * Function0 adapter that runs the WeChat-only lambda of the held MineFragment and returns null.
 */
public final /* synthetic */ class MineFragmentInvokeWeChatOnly implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment f$0;

    public /* synthetic */ MineFragmentInvokeWeChatOnly(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment) {
        this.f$0 = mineFragment;
    }

    @Override
    public final Object invoke() {
        this.f$0.onWeChatOnlyCallback();
        return null;
    }
}
