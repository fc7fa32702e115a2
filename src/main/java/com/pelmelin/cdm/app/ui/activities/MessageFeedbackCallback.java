/*
 * One-argument Kotlin callback that casts its argument to Boolean and hands it to the feedback
 * activity's submitLoginStatus. It always returns null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function1;

public final class MessageFeedbackCallback implements Function1 {
    public final MessageErrorFeedbackActivity activity;

    public MessageFeedbackCallback(MessageErrorFeedbackActivity messageErrorFeedbackActivity) {
        this.activity = messageErrorFeedbackActivity;
    }

    @Override
    public final Object invoke(Object success) {
        this.activity.submitLoginStatus((Boolean) success);
        return null;
    }
}
