package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Profile contract: logout and the sex, birthday and portrait updates.
 */
public interface MyAccountActivityContract {
    interface View extends IBaseView{
        void showLoggedOut();
        /**
         * Sex arrives as its int code, while the birthday arrives as a String.
         */
        void showSex(int sex);
        void showBirthday(String birthday);
        void showPortrait(String portrait);
    }

    interface Presenter extends IBasePresenter<MyAccountActivityContract.View> {
        void logout();
        void updatePortrait(String headerUrl);
        /**
         * The birthday is passed as text; the presenter sends it unchanged.
         */
        void updateBirthday(String birthday);
        void updateSex(int sex);
    }
}
