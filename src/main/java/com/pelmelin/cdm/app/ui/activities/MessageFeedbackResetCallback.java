/*
 * Zero-argument Kotlin callback that tells the feedback activity the login failed by calling
 * submitLoginFailed. It returns null on every call.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class MessageFeedbackResetCallback implements Function0 {
    public final MessageErrorFeedbackActivity activity;

    public MessageFeedbackResetCallback(MessageErrorFeedbackActivity messageErrorFeedbackActivity) {
        this.activity = messageErrorFeedbackActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.submitLoginFailed();
        return null;
    }
}
