/*
 * Requests a verification code for a mobile number and starts the view's countdown once the
 * request succeeds. The chain uses the view's bindToLifeWithProgress transformer, and the error
 * override adds nothing to RespObserver's own handling.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.LoginPhoneActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

/**
 * Note:手机号 登录
 */

public class LoginPhoneActivityPresenter extends BasePresenter<LoginPhoneActivityContract.View> implements LoginPhoneActivityContract.Presenter {

    @Override
    public void requestVerifyCode(String mobile) {
        ApiHelper.getCommonApi().sendVerifyCode(mobile)
                .compose(ResponseTransformer.create())  //添加code处理
                .compose(mView.bindToLifeWithProgress())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // The countdown starts only on success, so a failed request never starts
                        // it.
                        mView.startCountdown();
                    }

                });
    }
}
