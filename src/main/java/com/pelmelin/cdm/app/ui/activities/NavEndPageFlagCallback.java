/*
 * One-argument Kotlin callback whose list is fixed at construction. On each call it passes that
 * same list, with the argument cast to Boolean, to the activity's onPhoneBindCheckedWrapper.
 */
package com.pelmelin.cdm.app.ui.activities;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavEndPageFlagCallback implements Function1 {
    public final List list;
    public final NavEndPageActivity activity;

    public NavEndPageFlagCallback(NavEndPageActivity navEndPageActivity, List list) {
        this.activity = navEndPageActivity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object phoneBound) {
        this.activity.onPhoneBindCheckedWrapper(this.list, (Boolean) phoneBound);
        return null;
    }
}
