// Stand-in for Umeng push's PushAgent (com.umeng.umsdk:push; the served one needs its native libraries and Umeng's push channel): keeps the app's message handler, which a delivered message is handed to.
package com.umeng.message;

import android.content.Context;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler = new UmengMessageHandler();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    /** The handler that a message arriving from the push channel goes to. */
    public UmengMessageHandler getMessageHandler() {
        return messageHandler;
    }
}
