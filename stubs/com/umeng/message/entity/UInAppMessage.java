// Stand-in for Umeng push's UInAppMessage (com.umeng.umsdk:push; the served one needs its native libraries): an in-app message and its raw JSON.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UInAppMessage {

    private final JSONObject raw;

    public UInAppMessage(JSONObject raw) {
        this.raw = raw;
    }

    public JSONObject getRaw() {
        return raw;
    }
}
