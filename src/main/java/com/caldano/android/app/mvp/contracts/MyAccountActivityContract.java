/*
 * The view shows each account field separately: birthday, gender as an int, and nickname, plus a
 * loading state. The presenter has loadAccountInfo and one update method for each of those three
 * fields.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface MyAccountActivityContract {

    interface View extends IBaseView {
        void showBirthday(String birthday);

        void showGender(int gender);

        void showNickName(String nickName);

        void showLoading();
    }

    interface Presenter extends IBasePresenter<View> {
        void updateNickName(String nickName);

        void loadAccountInfo();

        void updateGender(int gender);

        void updateBirthday(String string);
    }
}
