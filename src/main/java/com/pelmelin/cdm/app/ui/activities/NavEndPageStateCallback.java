package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument callback; both arguments are cast to Boolean before they reach the activity.
 */
public final class NavEndPageStateCallback implements Function2 {
    public final NavEndPageActivity activity;

    public NavEndPageStateCallback(NavEndPageActivity navEndPageActivity) {
        this.activity = navEndPageActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.activity.onLoginResultWrapper((Boolean) obj, (Boolean) obj2);
        return null;
    }
}
