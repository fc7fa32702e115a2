/*
 * Declares a contract: saveHabit takes a name and integer type, showSavedHabit hands the same pair
 * to the view, and loadUserInfo pairs with showUserInfo.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface UseHabitActivityContract {

    interface View extends IBaseView {

        void showSavedHabit(String name, int type);

        void showUserInfo(UserInfoBean userInfoBean);

    }

    interface Presenter extends IBasePresenter<View> {

        void saveHabit(String name, int type);

        void loadUserInfo();

    }

}
