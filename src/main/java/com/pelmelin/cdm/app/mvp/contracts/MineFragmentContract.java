package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Profile contract covering user info, unread count and logout.
 */
public interface MineFragmentContract {
    interface View extends IBaseView{
        void showUserInfo(UserInfoBean userInfoBean);
        /**
         * Total count of messages to show as a badge.
         */
        void showMessageCount(int total);
    }

    interface Presenter extends IBasePresenter<MineFragmentContract.View> {
        void loadUserInfo();
        void logout();
    }
}
