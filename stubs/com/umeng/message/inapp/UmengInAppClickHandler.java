// Stand-in for Umeng push's in-app message click handler (com.umeng.umsdk:push; the served one needs its native libraries).
package com.umeng.message.inapp;

import android.app.Activity;

import com.umeng.message.entity.UInAppMessage;

public interface UmengInAppClickHandler {

    void handleInAppMessage(Activity activity, UInAppMessage message, int action);
}
