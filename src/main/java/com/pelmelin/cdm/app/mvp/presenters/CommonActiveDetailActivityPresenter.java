/*
 * Loads one activity's detail for display and sends a host-creation request. The detail request is
 * wrapped by the view's loading transformer. The createHost chain uses only the response and
 * scheduler transformers, with no lifecycle binding or loading wrapper, and its result is not
 * passed to the view.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.CreateHostReq;
import com.pelmelin.cdm.api.resp.CommonActiveDetailBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.CommonActiveDetailActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class CommonActiveDetailActivityPresenter extends BasePresenter<CommonActiveDetailActivityContract.View> implements CommonActiveDetailActivityContract.Presenter {
    @Override
    public void requestActiveDetail(String activeId) {
        // The id is passed through unchanged, with no null or empty check here.
        ApiHelper.getApi().findByid(activeId)
                .compose(ResponseTransformer.create())
                .compose(view.loadingTransformer())
                .subscribe(new RespObserver<Resp<CommonActiveDetailBean>>() {
                    @Override
                    public void onSuccess(Resp<CommonActiveDetailBean> resp) {
                        super.onSuccess(resp);
                        // Null data leaves the view without a showActiveDetail call, so nothing on
                        // screen is replaced.
                        if (resp.getData() != null) {
                            view.showActiveDetail(resp.getData());
                        }
                    }
                });
    }

    @Override
    public void createHost(CreateHostReq req) {
        // Unlike the detail request, this chain never calls a view transformer, so it does not
        // depend on the view's lifecycle binding or loading state.
        ApiHelper.getApi().createHost(req).compose(ResponseTransformer.create()).compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Object>>(false) {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                    }
                });
    }
}
