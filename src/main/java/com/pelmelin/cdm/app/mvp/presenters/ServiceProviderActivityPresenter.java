/*
 * The provider list comes from the getHotApp endpoint. The response passes ResponseTransformer,
 * then the view's lifecycle binding, then the IO-to-main transformer before it reaches a
 * RespObserver.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.ServiceProviderActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

/**
 * Loads the service providers for one area and ends the loading state either way.
 */
public class ServiceProviderActivityPresenter extends BasePresenter<ServiceProviderActivityContract.View> implements ServiceProviderActivityContract.Presenter {
    @Override
    public void requestServiceProviders(String areaCode) {
        ApiHelper.getApi().getHotApp(areaCode).compose(ResponseTransformer.<List<ServiceProviderListBean>>create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.<Resp<List<ServiceProviderListBean>>>create())
                .subscribe(new RespObserver<Resp<List<ServiceProviderListBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<ServiceProviderListBean>> listResp) {
                        super.onSuccess(listResp);
                        // A null list skips showServiceProviders but still reaches hideLoading
                        // below. An empty list is still passed to the view.
                        if(listResp.getData() != null){
                            view.showServiceProviders(listResp.getData());
                        }
                        // This runs after the list is handed over, so the view has the data before
                        // loading ends.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // super.onError runs first and loading ends after it, so a failed request
                        // does not leave the view in its loading state.
                        view.hideLoading();
                    }
                });
    }
}
