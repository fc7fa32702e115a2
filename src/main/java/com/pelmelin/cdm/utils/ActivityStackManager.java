/*
 * Keeps a weak reference to the one activity last marked current, so callers can reach it without
 * keeping it alive; getCurrentActivity returns null before any set or once the activity is
 * collected.
 */
package com.pelmelin.cdm.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ActivityStackManager {

    private static ActivityStackManager instance = new ActivityStackManager();

    private WeakReference<Activity> activityRef;

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return (null != activityRef) ? activityRef.get() : null;
    }


    public void setCurrentActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

}
