// Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk): a request to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    public String transaction;

    public abstract int getType();

    public abstract boolean checkArgs();
}
