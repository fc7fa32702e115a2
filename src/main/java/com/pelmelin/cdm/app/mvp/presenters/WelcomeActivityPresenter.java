/*
 * Presenter for the welcome screen. It runs two WeChat-related network calls and passes each
 * outcome back to the bound view. Both streams go through ResponseTransformer and then the view's
 * lifecycle binding, so the RespObserver callbacks deliver results only while the view is bound.
 * The login call stores the returned user info before it reports back. The auth call reports the
 * server's answer together with whether the request itself succeeded.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.WelcomeActivityContract;
import com.pelmelin.cdm.app.ui.activities.WelcomeActivity;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class WelcomeActivityPresenter extends BasePresenter<WelcomeActivityContract.View> implements WelcomeActivityContract.Presenter {

    @Override
    public void requestWechatLogin(boolean newUser, WelcomeActivity.WECHAT_AUTH_TYPE authType, boolean isSuccess) {
        ApiHelper.getApi().findUserInfo()
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<UserInfoBean>>(false) {
                    @Override
                    public void onSuccess(Resp<UserInfoBean> userInfoBeanResp) {
                        super.onSuccess(userInfoBeanResp);
                        LoginHelper.getInstance().saveUserInfo(userInfoBeanResp.getData());
                        view.showWechatLogin(newUser, authType, isSuccess);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showWechatLogin(newUser, authType, isSuccess);
                    }
                });
    }

    @Override
    public void requestWechatAuth(WelcomeActivity.WECHAT_AUTH_TYPE authType, String code) {
        ApiHelper.getApi().weChatLogin(code)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Boolean>>() {
                    @Override
                    public void onSuccess(Resp<Boolean> booleanResp) {
                        super.onSuccess(booleanResp);
                        view.showWechatAuthResult(booleanResp.getData(), authType, true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showWechatAuthResult(false, authType, false);
                    }
                });
    }
}
