/*
 * Declares a contract where unregisterUser takes no arguments and the view is signalled through
 * onUnregisterSuccess with no payload.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface UnRegisterUserActivityContract {

    interface View extends IBaseView {

        void onUnregisterSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void unregisterUser();

    }

}
