/*
 * Sends the unregistration request and, once the response passes ResponseTransformer, tells the
 * view it succeeded. Failures go only to RespObserver's default onError, since it is not
 * overridden here.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.UnRegisterUserActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class UnRegisterUserActivityPresenter  extends BasePresenter<UnRegisterUserActivityContract.View> implements UnRegisterUserActivityContract.Presenter {
    @Override
    public void unregisterUser() {
        ApiHelper.getCommonApi().unregisterUser()
                .compose(ResponseTransformer.create())
                .compose(view.bindRequest())
                .subscribe(new RespObserver<Resp<Object>>(){
                    @Override
                    public void onSuccess(Resp<Object> respResp) {
                        super.onSuccess(respResp);
                        view.onUnregisterSuccess();
                    }
                });
    }
}
