package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;

/**
 * Observer that adds nothing beyond its parent's success handling.
 */
class NavEndPageActivityPresenter$2
        extends RespObserver<Resp<Object>> {

    @Override
    public void onSuccess(Resp<Object> resp) {
        super.onSuccess(resp);
    }

}
