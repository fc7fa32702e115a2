/*
 * One-argument Kotlin callback that casts its argument to UserInfoBean and calls handleLoginResult
 * with the list stored at construction. Note the order: the user info goes first and the list
 * second.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.pelmelin.cdm.api.resp.UserInfoBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class NavEndPageUserListCallback implements Function1 {
    public final List list;
    public final NavEndPageActivity activity;

    public NavEndPageUserListCallback(NavEndPageActivity navEndPageActivity, List list) {
        this.activity = navEndPageActivity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object userInfo) {
        this.activity.handleLoginResult((UserInfoBean) userInfo, this.list);
        return null;
    }
}
