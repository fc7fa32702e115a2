/*
 * Loads one active's detail by id for the view and submits a create-host request. loadActiveDetail
 * runs through ResponseTransformer and the view's bindToLifeWithLoading transformer, and it shows
 * the detail only when the data is non-null. createHost never calls the view.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.CommonActiveDetailBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.CommonActiveDetailActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class CommonActiveDetailActivityPresenter extends BasePresenter<CommonActiveDetailActivityContract.View> implements CommonActiveDetailActivityContract.Presenter {


    @Override
    public void loadActiveDetail(String id) {
        ApiHelper.getCommonApi()
                .getActiveDetail(id)
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLifeWithLoading())
                .subscribe(new RespObserver<Resp<CommonActiveDetailBean>>() {


                    @Override
                    public void onSuccess(Resp<CommonActiveDetailBean> resp) {
                        super.onSuccess(resp);
                        // A null payload makes no view call here, so the screen keeps whatever it
                        // showed before.
                        if(resp.getData() != null) {
                            mView.showActiveDetail(resp.getData());
                        }

                    }
                });
    }

    @Override
    public void createHost(CreateHostReq req) {
        // No view transformer is composed here, so this request is not bound through the view's
        // bindToLife helpers, and the success handler only calls super, which leaves the result to
        // RespObserver.
        ApiHelper.getCommonApi()
                .createHost(req)
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Object>>(false) {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                    }
                });
    }

}
