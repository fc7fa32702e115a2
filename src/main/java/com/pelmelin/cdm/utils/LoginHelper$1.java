package com.pelmelin.cdm.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

class LoginHelper$1 implements LifecycleEventObserver {
    boolean[] paused;
    LifecycleOwner owner;
    LoginHelper helper;
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only a resume that follows a pause clears the callback, so the first resume after
        // registering does not.
        if (event == Lifecycle.Event.ON_RESUME) {
            if (paused[0]) {
                helper.callback = null;
                // The observer removes itself, so it fires once per pause and resume cycle.
                owner.getLifecycle().removeObserver(this);
                paused[0] = false;
            }
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            paused[0] = true;
        }
    }
}
