/*
 * Adapts a one-argument Kotlin function by casting its argument to UserInfoBean, passing it to
 * onUserInfoChecked, and always returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import com.pelmelin.cdm.api.resp.UserInfoBean;

import kotlin.jvm.functions.Function1;

public final class FeedbackUserInfoFunction implements Function1 {
    public final MessageErrorFeedbackActivity activity;

    public FeedbackUserInfoFunction(MessageErrorFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object userInfo) {
        activity.onUserInfoChecked((UserInfoBean) userInfo);
        return null;
    }
}
