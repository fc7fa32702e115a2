// Stand-in for the WeChat open SDK's IWXAPI (com.tencent.mm.opensdk): WeChat can't run here; see WXAPIFactory for what a request does.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean sendReq(BaseReq req);

    /** Decodes a response that the stand-in put into the intent and hands it to the handler; false when the intent holds none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
