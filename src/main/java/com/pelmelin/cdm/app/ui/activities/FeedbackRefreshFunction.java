/*
 * Adapts a no-argument Kotlin function to a call of submitLoggedIn on the held activity, always
 * returning null.
 */
package com.pelmelin.cdm.app.ui.activities;

import kotlin.jvm.functions.Function0;

public final class FeedbackRefreshFunction implements Function0 {
    public final MessageErrorFeedbackActivity activity;

    public FeedbackRefreshFunction(MessageErrorFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        activity.submitLoggedIn();
        return null;
    }
}
