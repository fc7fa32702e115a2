// Stand-in for the WeChat open SDK's SendAuth (com.tencent.mm.opensdk): a login request and its answer with the code.
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    public static final int TYPE = 1;

    private SendAuth() {
    }

    public static class Req extends BaseReq {

        public String scope;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public boolean checkArgs() {
            // Checks only that scope is non-empty; the WeChat SDK's own check also rejects a scope
            // or state longer than 1024 characters.
            return scope != null && !scope.isEmpty();
        }
    }

    public static class Resp extends BaseResp {

        public String code;
        public String state;

        @Override
        public int getType() {
            return TYPE;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString("wxapi.auth.code", code);
            bundle.putString("wxapi.auth.state", state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString("wxapi.auth.code");
            state = bundle.getString("wxapi.auth.state");
        }
    }
}
