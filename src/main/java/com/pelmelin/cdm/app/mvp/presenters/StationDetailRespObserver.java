/*
 * Package-private RespObserver for untyped responses. Its onSuccess only delegates to the parent
 * and adds no behaviour.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;

class StationDetailRespObserver extends RespObserver<Resp<Object>>{

    @Override
    public void onSuccess(Resp<Object> objectResp) {
        super.onSuccess(objectResp);
    }
}
