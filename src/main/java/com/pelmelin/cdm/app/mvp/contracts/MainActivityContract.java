/*
 * The presenter checks for an app update with no arguments; the view shows an update dialog built
 * from the returned update model.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface MainActivityContract {
    interface View extends IBaseView{
        void showUpdateDialog(UpdateModel updateModel);
    }

    interface Presenter extends IBasePresenter<MainActivityContract.View> {
        void checkAppUpdate();
    }
}
