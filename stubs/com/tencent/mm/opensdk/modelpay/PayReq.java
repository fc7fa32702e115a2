// Stand-in for the WeChat open SDK's PayReq (com.tencent.mm.opensdk): a payment request; the stand-in answers it unpaid.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public static final int TYPE = 5;

    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;

    @Override
    public int getType() {
        return TYPE;
    }

    @Override
    public boolean checkArgs() {
        return appId != null && !appId.isEmpty() && prepayId != null && !prepayId.isEmpty();
    }
}
