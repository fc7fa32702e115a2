/*
 * The presenter loads one provider by a city id string, an int provider id and a latitude string.
 * The view receives the result as a ServerProviderWrapper.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.ServerProviderWrapper;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface ServerProviderDetailActivityContract {

    interface View extends IBaseView {
        void showServerProvider(ServerProviderWrapper serverProvider);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadServerProvider(String cityId, int providerId, String lat);
    }
}
