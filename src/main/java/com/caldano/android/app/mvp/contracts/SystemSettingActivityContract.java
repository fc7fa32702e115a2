/*
 * Declares an update-check contract: checkUpdate takes no arguments, and the view receives the
 * result as an UpdateModel.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.UpdateModel;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface SystemSettingActivityContract {

    interface View extends IBaseView {

        void showUpdateDialog(UpdateModel updateModel);  // 检查更新

    }

    interface Presenter extends IBasePresenter<View> {

        void checkUpdate();

    }

}
