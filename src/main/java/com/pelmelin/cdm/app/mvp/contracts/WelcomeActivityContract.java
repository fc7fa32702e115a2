/*
 * Covers WeChat sign-in: the presenter sends a WeChat auth code and requests the login. The view
 * receives the auth and login results, each with the same three values.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface WelcomeActivityContract {
    interface View extends IBaseView{
        void showWechatLogin(boolean newUser,WelcomeActivity.WECHAT_AUTH_TYPE authType, boolean isSuccess);
        void showWechatAuthResult(boolean newUser,WelcomeActivity.WECHAT_AUTH_TYPE authType, boolean isSuccess);
    }

    interface Presenter extends IBasePresenter<WelcomeActivityContract.View> {
        /**
         * Takes the same new-user flag, auth type and success flag that both view callbacks
         * accept.
         */
        void requestWechatLogin(boolean newUser,WelcomeActivity.WECHAT_AUTH_TYPE authType, boolean isSuccess);
        /**
         * Auth sends the WeChat code; the server answers whether the user is new.
         */
        void requestWechatAuth(WelcomeActivity.WECHAT_AUTH_TYPE authType, String code);
    }
}
