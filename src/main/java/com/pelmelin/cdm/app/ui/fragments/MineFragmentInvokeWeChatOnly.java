/*
 * Kotlin Function0 adapter that holds one MineFragment and, on each invoke, calls its
 * onWeChatOnlyCallback, then returns null as its result.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class MineFragmentInvokeWeChatOnly implements kotlin.jvm.functions.Function0 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment fragment;

    public /* synthetic */ MineFragmentInvokeWeChatOnly(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.onWeChatOnlyCallback();
        return null;
    }
}
