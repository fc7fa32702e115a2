package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Profile contract covering user info and the coupon count.
 */
public interface MineFragmentContract {
    interface View extends IBaseView{
        void showUserInfo(UserInfoBean userInfoBean);
        /**
         * Count of coupons to show as a badge.
         */
        void showCouponCount(int count);
    }

    interface Presenter extends IBasePresenter<MineFragmentContract.View> {
        void loadUserInfo();
        void requestCouponCount();
    }
}
