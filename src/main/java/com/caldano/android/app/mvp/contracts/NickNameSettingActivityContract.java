/*
 * The presenter's saveNickName takes the new name, and the view's onNickNameSaved has no
 * arguments, so it signals only that the save finished.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface NickNameSettingActivityContract {

    interface View extends IBaseView {
        void onNickNameSaved();
    }

    interface Presenter extends IBasePresenter<View> {
        void saveNickName(String nickName);
    }
}
