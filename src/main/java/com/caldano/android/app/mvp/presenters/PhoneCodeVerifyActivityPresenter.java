/*
 * Drives the phone code screen with three independent requests: sending a code to a phone,
 * checking a phone and code pair, and submitting a new phone with its code. Each uses the common
 * API, ResponseTransformer.create() and the view's requestTransformer(), then tells the view on
 * success: startCountdown after a sent code, onVerifySuccess after a passed check, resetCountdown
 * after a submitted phone. The presenter keeps no state between calls, so the view must pass phone
 * and code every time.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.PhoneCodeReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.PhoneCodeVerifyActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class PhoneCodeVerifyActivityPresenter extends BasePresenter<PhoneCodeVerifyActivityContract.View> implements PhoneCodeVerifyActivityContract.Presenter {

    @Override
    public void sendVerifyCode(String phone) {
        ApiHelper.getCommonApi().sendCode(phone)
                .f(ResponseTransformer.create())
                .f(((PhoneCodeVerifyActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((PhoneCodeVerifyActivityContract.View) view).startCountdown();
                    }
                });
    }

    @Override
    public void verifyPhoneCode(String phone, String code) {
        // PhoneCodeReq pairs the phone with the code the user entered; neither is checked here.
        PhoneCodeReq req = new PhoneCodeReq(phone, code);
        ApiHelper.getCommonApi().verifyPhoneCode(req)
                .f(ResponseTransformer.create())
                .f(((PhoneCodeVerifyActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((PhoneCodeVerifyActivityContract.View) view).onVerifySuccess();
                    }
                });

    }

    @Override
    public void submitNewPhone(String phone, String code) {
        // Same request type as verifyPhoneCode, but sent to submitNewPhone.
        PhoneCodeReq req = new PhoneCodeReq(phone, code);
        ApiHelper.getCommonApi().submitNewPhone(req)
                .f(ResponseTransformer.create())
                .f(((PhoneCodeVerifyActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // Success resets the view's countdown instead of starting one.
                        super.onSuccess(resp);
                        ((PhoneCodeVerifyActivityContract.View) view).resetCountdown();
                    }
                });
    }

}
