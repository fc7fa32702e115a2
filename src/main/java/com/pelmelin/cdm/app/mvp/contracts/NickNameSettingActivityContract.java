/*
 * The presenter saves a new nickname, and the view's single callback reports that the save has
 * completed.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface NickNameSettingActivityContract {
    interface View extends IBaseView{
        void onNickNameSaved();
    }

    interface Presenter extends IBasePresenter<NickNameSettingActivityContract.View> {
        void saveNickName(String nickName);
    }
}
