package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

/**
 * Stateless singleton that only calls a static accessor on the activity.
 */
public final class NavEndPageAccessCallback implements Function0 {
    public static final NavEndPageAccessCallback INSTANCE = new NavEndPageAccessCallback();

    private NavEndPageAccessCallback() {
    }

    @Override
    public final Object invoke() {
        NavEndPageActivity.access$4900();
        return null;
    }
}
