/*
 * The presenter requests the service providers for an area code; the view shows the returned list
 * and has its own hideLoading callback to end the loading state.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface ServiceProviderActivityContract {
    interface View extends IBaseView{
        void hideLoading();
        void showServiceProviders(List<ServiceProviderListBean> serviceProviderListBeans);
    }

    interface Presenter extends IBasePresenter<ServiceProviderActivityContract.View> {
        void requestServiceProviders(String areaCode);
    }
}
