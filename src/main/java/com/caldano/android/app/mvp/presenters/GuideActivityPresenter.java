/*
 * Sends an AddImeiReq to the common API as a one-way request. Both callbacks only call super, so
 * the outcome is handled by RespObserver, and the view is never called.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.AddImeiReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.GuideActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class GuideActivityPresenter extends BasePresenter<GuideActivityContract.View> implements GuideActivityContract.Presenter {


    @Override
    public void addImei(AddImeiReq req) {
        // No view transformer is composed and mView is never used, so the request does not depend
        // on the view's state.
        ApiHelper.getCommonApi()
                .addImei(req)
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Object>>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                    }
                });
    }
}
