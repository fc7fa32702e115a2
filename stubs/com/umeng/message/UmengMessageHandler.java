// Stand-in for Umeng push's UmengMessageHandler (com.umeng.umsdk:push; the served one needs its native libraries): receives the messages that PushAgent hands on; showing them in the status bar is left out.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    /** A notification message has arrived. */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }
}
