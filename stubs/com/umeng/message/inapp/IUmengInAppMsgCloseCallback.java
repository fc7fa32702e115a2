// Stand-in for Umeng push's in-app card close callback (com.umeng.umsdk:push; the served one needs its native libraries).
package com.umeng.message.inapp;

public interface IUmengInAppMsgCloseCallback {

    void onClose();
}
