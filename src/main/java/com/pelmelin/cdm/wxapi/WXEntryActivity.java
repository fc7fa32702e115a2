/*
 * Passes the intent that WeChat starts it with to the shared API's handleIntent, which calls back
 * onReq or onResp. Either callback closes the screen, and so does an intent the API will not
 * handle. Only an authorisation response becomes an event, and it counts as a success only when
 * errCode is ERR_OK.
 */
package com.pelmelin.cdm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.utils.WXHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen with its answer to a login request; the answer goes out as a
 * WeChatAuthEvent carrying the code, and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!WXHelper.Companion.getApi().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new intent instead of the one the
        // activity first started with.
        setIntent(intent);
        if (!WXHelper.Companion.getApi().handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not acted on; the screen simply closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            boolean success = resp.errCode == BaseResp.ErrCode.ERR_OK;
            // Subscribers get the success flag and the code together. The code is sent whatever
            // the errCode is.
            EventBus.getDefault().post(new Event.WeChatAuthEvent(success, ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
