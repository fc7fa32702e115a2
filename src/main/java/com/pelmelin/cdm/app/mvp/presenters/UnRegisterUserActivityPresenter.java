/*
 * Calls the deleteAccount endpoint with no arguments and tells the view only after a successful
 * response.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.UnRegisterUserActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class UnRegisterUserActivityPresenter extends BasePresenter<UnRegisterUserActivityContract.View> implements UnRegisterUserActivityContract.Presenter {
    @Override
    public void unregisterUser() {
        // Errors are handled by RespObserver alone, so no view method runs when the request fails.
        ApiHelper.getApi().deleteAccount().compose(ResponseTransformer.<Object>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>(){
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                        view.onUnregisterSuccess();
                    }
                });
    }
}
