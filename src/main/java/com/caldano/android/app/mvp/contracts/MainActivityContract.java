/*
 * The presenter's checkUpdate is matched by the view's showUpdateDialog, which receives the update
 * details as an UpdateModel.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.UpdateModel;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface MainActivityContract {

    interface View extends IBaseView {
        void showUpdateDialog(UpdateModel model);
    }

    interface Presenter extends IBasePresenter<View> {

        //检查更新
        void checkUpdate();

    }
}
