package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.ServerProviderWrapper;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Provider detail contract; the detail and its activity list are scoped to an area.
 */
public interface ServerProviderDetailActivityContract {
    interface View extends IBaseView{
        void showServerProviderDetail(ServerProviderWrapper spWrapper);
    }

    interface Presenter extends IBasePresenter<ServerProviderDetailActivityContract.View> {
        /**
         * The provider's detail (by appId) and its activity list (by appCode) for one area.
         */
        void requestServerProviderDetail(String areaCode,int appId,String appCode);
    }
}
