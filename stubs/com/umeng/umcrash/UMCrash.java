// Stand-in for Umeng APM's UMCrash (com.umeng.umsdk:apm; the served one needs its native crash library): custom error logs go to the log.
package com.umeng.umcrash;

import android.util.Log;

public final class UMCrash {

    private UMCrash() {
    }

    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", type + ": " + message);
    }
}
