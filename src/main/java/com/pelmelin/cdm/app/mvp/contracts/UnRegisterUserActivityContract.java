/*
 * The presenter unregisters the current user without arguments; the view's only callback reports a
 * successful unregistration.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface UnRegisterUserActivityContract {
    interface View extends IBaseView{
        void onUnregisterSuccess();
    }

    interface Presenter extends IBasePresenter<UnRegisterUserActivityContract.View> {
        void unregisterUser();
    }
}
