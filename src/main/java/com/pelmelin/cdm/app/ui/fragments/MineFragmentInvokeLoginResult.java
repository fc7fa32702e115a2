/*
 * Kotlin Function2 adapter that casts both arguments to Boolean and passes them to the held
 * MineFragment's onLoginResultCallback, the OAuth flag first and the success flag second. It
 * returns null, and a non-Boolean argument fails with ClassCastException.
 */
package com.pelmelin.cdm.app.ui.fragments;

public final /* synthetic */ class MineFragmentInvokeLoginResult implements kotlin.jvm.functions.Function2 {
    public final com.pelmelin.cdm.app.ui.fragments.MineFragment fragment;

    public /* synthetic */ MineFragmentInvokeLoginResult(com.pelmelin.cdm.app.ui.fragments.MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final Object invoke(Object isOauthAuth, Object isLoginSuccess) {
        this.fragment.onLoginResultCallback((java.lang.Boolean) isOauthAuth, (java.lang.Boolean) isLoginSuccess);
        return null;
    }
}
