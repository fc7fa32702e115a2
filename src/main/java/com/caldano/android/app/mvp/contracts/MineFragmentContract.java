/*
 * The presenter's loadUserInfo takes no arguments, and its result reaches the view whole as a
 * UserInfoBean through showUserInfo.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface MineFragmentContract {

    interface View extends IBaseView {
        void showUserInfo(UserInfoBean model);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadUserInfo();
    }
}
