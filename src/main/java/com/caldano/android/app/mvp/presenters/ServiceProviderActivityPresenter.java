/*
 * Loads the list of service providers for a screen and hides its loading indicator once the
 * request ends, on both success and failure. The request goes through
 * ResponseTransformer.create(), the view's lifecycleTransformer() and
 * SchedulersIoMainTransformer.create().
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.ServiceProviderListBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.ServiceProviderActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class ServiceProviderActivityPresenter extends BasePresenter<ServiceProviderActivityContract.View> implements ServiceProviderActivityContract.Presenter {

    @Override
    public void loadServiceProviders() {
        ApiHelper.getCommonApi().getServiceProviders()
                .f(ResponseTransformer.create())
                .f(((ServiceProviderActivityContract.View) view).lifecycleTransformer())
                .f(SchedulersIoMainTransformer.create())
                .b(new RespObserver<Resp<List<ServiceProviderListBean>>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((ServiceProviderActivityContract.View) view).hideLoading();
                    }

                    @Override
                    public void onSuccess(Resp<List<ServiceProviderListBean>> resp) {
                        super.onSuccess(resp);
                        // A null list is not passed to the view, but an empty list is, so the view
                        // must handle zero providers.
                        if (resp.getData() != null) {
                            ((ServiceProviderActivityContract.View) view).showServiceProviders(resp.getData());
                        }
                        ((ServiceProviderActivityContract.View) view).hideLoading();
                    }

                });
    }

}
