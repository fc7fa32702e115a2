/*
 * The presenter loads the user's habit and saves a habit string with an int selection. The view
 * shows the user info and the habit selection.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface UseHabitActivityContract {
    interface View extends IBaseView{
        void showHabitUserInfo(UserInfoBean userInfoBean);
        void showHabitSelection(String habit, int selected);
    }

    interface Presenter extends IBasePresenter<UseHabitActivityContract.View> {
        void requestUserHabit();
        void saveUseHabit(String habit, int selected);
    }
}
