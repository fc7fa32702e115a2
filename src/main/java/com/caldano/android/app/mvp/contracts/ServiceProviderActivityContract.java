/*
 * The presenter's loadServiceProviders takes no arguments. The view gets the whole list in
 * showServiceProviders and has a separate hideLoading call to end the loading state.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.ServiceProviderListBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;

public interface ServiceProviderActivityContract {

    interface View extends IBaseView {

        void hideLoading();

        void showServiceProviders(List<ServiceProviderListBean> serviceProviders);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadServiceProviders();
    }
}
