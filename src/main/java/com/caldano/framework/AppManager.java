/*
 * Keeps one shared stack of live activities. BaseActivity pushes itself in onCreate and leaves
 * through finishActivity in onDestroy, and peek reads the top entry.
 */
package com.caldano.framework;

import android.app.Activity;

import java.util.Stack;

public class AppManager {
    /**
     * Static, so every caller shares it; it is created lazily by the first push.
     */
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
     * 添加指定Activity到堆栈
     */
    public void push(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    /**
     * 获取当前Activity
     */
    public Activity peek() {
        // Needs at least one earlier push: with no stack or an empty one this throws.
        return activityStack.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }
}
