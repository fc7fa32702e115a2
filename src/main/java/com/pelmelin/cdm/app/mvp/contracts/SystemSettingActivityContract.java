/*
 * The presenter checks for a system update with no arguments, and the view shows an update dialog
 * from the returned update model.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UpdateModel;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface SystemSettingActivityContract {
    interface View extends IBaseView{
        void showSystemUpdateDialog(UpdateModel updateModel);
    }

    interface Presenter extends IBasePresenter<SystemSettingActivityContract.View> {
        void checkSystemUpdate();
    }
}
