/*
 * One-argument Kotlin callback that casts its argument to UserInfoBean. It calls onUserInfoResult
 * with the list stored at construction first and the user info second, the reverse of the
 * navigation end page variant.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.pelmelin.cdm.api.resp.UserInfoBean;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class StationDetailUserListCallback implements Function1 {
    public final List list;
    public final StationDetailActivity activity;

    public StationDetailUserListCallback(StationDetailActivity stationDetailActivity, List list) {
        this.activity = stationDetailActivity;
        this.list = list;
    }

    @Override
    public final Object invoke(Object userInfo) {
        this.activity.onUserInfoResult(this.list, (UserInfoBean) userInfo);
        return null;
    }
}
