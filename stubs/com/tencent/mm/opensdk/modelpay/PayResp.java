// Stand-in for the WeChat open SDK's PayResp (com.tencent.mm.opensdk): the answer to a payment request.
package com.tencent.mm.opensdk.modelpay;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {

    public String prepayId;

    @Override
    public int getType() {
        return PayReq.TYPE;
    }

    @Override
    public void toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putString("wxapi.pay.prepayId", prepayId);
    }

    @Override
    public void fromBundle(Bundle bundle) {
        super.fromBundle(bundle);
        prepayId = bundle.getString("wxapi.pay.prepayId");
    }
}
