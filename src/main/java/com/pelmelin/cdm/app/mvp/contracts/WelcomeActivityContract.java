package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Welcome contract for WeChat login and auth in separate flows.
 */
public interface WelcomeActivityContract {
    interface View extends IBaseView{
        /**
         * The auth type says which WeChat flow the result belongs to.
         */
        void showWechatLogin(boolean isSuccess,WelcomeActivity.WECHAT_AUTH_TYPE type, boolean isAuth);
        void showWechatAuthResult(boolean isSuccess,WelcomeActivity.WECHAT_AUTH_TYPE type, boolean isAuth);
    }

    interface Presenter extends IBasePresenter<WelcomeActivityContract.View> {
        void requestWechatLogin(boolean isSuccess,WelcomeActivity.WECHAT_AUTH_TYPE type, boolean isAuth);
        /**
         * Auth carries a phone so the WeChat account can be linked to it.
         */
        void requestWechatAuth(WelcomeActivity.WECHAT_AUTH_TYPE type, String phone);
    }
}
