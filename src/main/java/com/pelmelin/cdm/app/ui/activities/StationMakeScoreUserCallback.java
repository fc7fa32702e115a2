/*
 * One-argument Kotlin callback that casts its argument to UserInfoBean and hands it to the scoring
 * activity's onUserInfoLoaded. A non-UserInfoBean argument throws ClassCastException.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.pelmelin.cdm.api.resp.UserInfoBean;

import kotlin.jvm.functions.Function1;

public final class StationMakeScoreUserCallback implements Function1 {
    public final StationMakeScoreActivity activity;

    public StationMakeScoreUserCallback(StationMakeScoreActivity stationMakeScoreActivity) {
        this.activity = stationMakeScoreActivity;
    }

    @Override
    public final Object invoke(Object userInfo) {
        this.activity.onUserInfoLoaded((UserInfoBean) userInfo);
        return null;
    }
}
