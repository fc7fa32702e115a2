// Stand-in for Umeng push's InAppMessageManager (com.umeng.umsdk:push; the served one needs its native libraries and Umeng's server): no in-app message ever arrives here, so no card shows.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

public final class InAppMessageManager {

    private static InAppMessageManager instance;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) instance = new InAppMessageManager();
        return instance;
    }

    /** There is no card message for the label, so nothing is shown and the callback is not called. */
    public void showCardMessage(Activity activity, String label, IUmengInAppMsgCloseCallback callback) {
    }

    /** No in-app message ever arrives, so the handler is never called. */
    public void setInAppHandler(UmengInAppClickHandler handler) {
    }
}
