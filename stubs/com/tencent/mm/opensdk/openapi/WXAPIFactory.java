// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk:wechat-sdk-android; the served jar fails JVM bytecode verification and needs the WeChat app): login answers with a code, pay answers unpaid, shares and mini-program launches are accepted.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context);
    }

    private static final class StandInApi implements IWXAPI {

        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return appId != null && !appId.isEmpty();
        }

        /**
         * A login request answers the app's wxapi.WXEntryActivity with a code (the "app.wechat.code" setting, else a new
         * random one); a pay request answers its wxapi.WXPayEntryActivity unpaid; shares and mini-program launches are
         * accepted with no answer.
         */
        @Override
        public boolean sendReq(BaseReq req) {
            if (req == null || !req.checkArgs()) return false;
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = System.getProperty("app.wechat.code", UUID.randomUUID().toString().replace("-", ""));
                resp.state = ((SendAuth.Req) req).state;
                resp.transaction = req.transaction;
                answer(".wxapi.WXEntryActivity", resp);
            } else if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                resp.errCode = BaseResp.ErrCode.ERR_COMM;
                resp.errStr = "WeChat Pay is not available here";
                resp.prepayId = ((PayReq) req).prepayId;
                resp.transaction = req.transaction;
                answer(".wxapi.WXPayEntryActivity", resp);
            }
            return true;
        }

        private void answer(String activity, BaseResp resp) {
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent()
                    .setClassName(context.getPackageName(), context.getPackageName() + activity)
                    .putExtras(extras)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null) return false;
            Bundle extras = intent.getExtras();
            if (extras == null) return false;
            BaseResp resp;
            switch (extras.getInt(BaseResp.KEY_TYPE, 0)) {
                case SendAuth.TYPE:
                    resp = new SendAuth.Resp();
                    break;
                case PayReq.TYPE:
                    resp = new PayResp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(extras);
            handler.onResp(resp);
            return true;
        }
    }
}
