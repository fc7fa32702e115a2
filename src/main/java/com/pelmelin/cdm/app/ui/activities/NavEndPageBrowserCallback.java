/*
 * Zero-argument Kotlin callback that has the navigation end page show its WeChat-only toast
 * through a wrapper method. It returns null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class NavEndPageBrowserCallback implements Function0 {
    public final NavEndPageActivity activity;

    public NavEndPageBrowserCallback(NavEndPageActivity navEndPageActivity) {
        this.activity = navEndPageActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.showWechatOnlyToastWrapper();
        return null;
    }
}
