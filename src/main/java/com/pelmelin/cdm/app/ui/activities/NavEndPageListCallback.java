/*
 * Zero-argument Kotlin callback that keeps a list given at construction. Each call hands that list
 * to the navigation end page's jumpToSkipTypesWrapper and returns null.
 */
package com.pelmelin.cdm.app.ui.activities;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class NavEndPageListCallback implements Function0 {
    public final List list;
    public final NavEndPageActivity activity;

    public NavEndPageListCallback(NavEndPageActivity navEndPageActivity, List list) {
        this.activity = navEndPageActivity;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        this.activity.jumpToSkipTypesWrapper(this.list);
        return null;
    }
}
