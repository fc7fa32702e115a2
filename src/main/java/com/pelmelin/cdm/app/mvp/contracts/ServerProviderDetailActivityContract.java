package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.ServerProviderWrapper;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Provider detail contract; results are paged and city scoped.
 */
public interface ServerProviderDetailActivityContract {
    interface View extends IBaseView{
        void showServerProviderDetail(ServerProviderWrapper spWrapper);
    }

    interface Presenter extends IBasePresenter<ServerProviderDetailActivityContract.View> {
        /**
         * The page value lets the view load more stations for one provider.
         */
        void requestServerProviderDetail(String providerId,int page,String cityCode);
    }
}
