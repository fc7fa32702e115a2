// Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common; the served jar fails JVM bytecode verification): start-up calls that log what they are given, nothing is sent.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.d("UMConfigure", "preInit " + appKey + " channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init " + appKey + " channel " + channel);
    }
}
