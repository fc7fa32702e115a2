/*
 * Two-argument Kotlin callback that casts both arguments to Boolean. It passes them in the same
 * order to the navigation end page's onLoginResultWrapper.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

public final class NavEndPageStateCallback implements Function2 {
    public final NavEndPageActivity activity;

    public NavEndPageStateCallback(NavEndPageActivity navEndPageActivity) {
        this.activity = navEndPageActivity;
    }

    @Override
    public final Object invoke(Object status, Object success) {
        this.activity.onLoginResultWrapper((Boolean) status, (Boolean) success);
        return null;
    }
}
