/*
 * Keeps a process-wide stack of activities behind a lazily created single instance. Activities are
 * pushed when created and are removed and finished on request, so the stack holds those registered
 * and not yet finished.
 */
package com.pelmelin.framework;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity管理器，对activity的栈集合进行管理。
 */
public class AppManager {
    private static Stack<Activity> activityStack;

    private static AppManager instance;

    /**
     * 单一实例
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加 activity
     */
    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(activity);
    }

    /**
     * 结束 activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
