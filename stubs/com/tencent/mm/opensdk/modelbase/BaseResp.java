// Stand-in for the WeChat open SDK's BaseResp (com.tencent.mm.opensdk): WeChat's answer, carried in an intent's extras.
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public static final String KEY_TYPE = "wxapi.type";

    /**
     * The SDK also has other codes, such as ERR_USER_CANCEL (-2), not defined here.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();

    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, getType());
        bundle.putInt("wxapi.errCode", errCode);
        bundle.putString("wxapi.errStr", errStr);
        bundle.putString("wxapi.transaction", transaction);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt("wxapi.errCode");
        errStr = bundle.getString("wxapi.errStr");
        transaction = bundle.getString("wxapi.transaction");
    }
}
