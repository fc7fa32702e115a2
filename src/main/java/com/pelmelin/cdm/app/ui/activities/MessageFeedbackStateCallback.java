/*
 * Two-argument Kotlin callback that casts both arguments to Boolean and passes them to
 * submitLoginResult on the feedback activity. The order is kept: logged-in state first,
 * waiting-for-user-info second.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function2;

public final class MessageFeedbackStateCallback implements Function2 {
    public final MessageErrorFeedbackActivity activity;

    public MessageFeedbackStateCallback(MessageErrorFeedbackActivity messageErrorFeedbackActivity) {
        this.activity = messageErrorFeedbackActivity;
    }

    @Override
    public final Object invoke(Object loggedIn, Object waitingUserInfo) {
        this.activity.submitLoginResult((Boolean) loggedIn, (Boolean) waitingUserInfo);
        return null;
    }
}
