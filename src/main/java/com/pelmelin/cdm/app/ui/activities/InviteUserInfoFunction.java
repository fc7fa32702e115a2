/*
 * Adapts a one-argument Kotlin function by casting its argument to UserInfoBean, passing it to the
 * fragment's onUserInfoLoaded, and always returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.pelmelin.cdm.api.resp.UserInfoBean;

import kotlin.jvm.functions.Function1;

public final class InviteUserInfoFunction implements Function1 {
    public final InviteUserBrowserActivity.BrowserFragment fragment;

    public InviteUserInfoFunction(InviteUserBrowserActivity.BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object userInfo) {
        fragment.onUserInfoLoaded((UserInfoBean) userInfo);
        return null;
    }
}
