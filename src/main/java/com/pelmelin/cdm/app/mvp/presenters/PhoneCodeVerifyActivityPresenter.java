/*
 * Sends phone-and-code requests for the verify screen: binding a phone with a code, sending a code
 * to a phone, and updating the account phone. Each method makes one request and calls one view
 * method on success. Only requestVoiceCode overrides onError, and that override only delegates to
 * RespObserver.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.PhoneCodeReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.PhoneCodeVerifyActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class PhoneCodeVerifyActivityPresenter extends BasePresenter<PhoneCodeVerifyActivityContract.View> implements PhoneCodeVerifyActivityContract.Presenter {

    @Override
    public void verifyPhoneCode(String phone, String code) {
        // Phone and code go together in one PhoneCodeReq, and the Boolean in the response becomes
        // the argument of onPhoneBound.
        PhoneCodeReq req = new PhoneCodeReq(phone, code);
        ApiHelper.getApi().bindNewPhone(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Boolean>>() {
                    @Override
                    public void onSuccess(Resp<Boolean> resp) {
                        super.onSuccess(resp);
                        view.onPhoneBound(resp.getData().booleanValue());
                    }
                });
    }

    @Override
    public void requestPhoneCode(String phone, String code) {
        PhoneCodeReq req = new PhoneCodeReq(phone, code);
        // Sends the same bindNewPhone request as verifyPhoneCode, but a successful response calls
        // showVerifyError and its Boolean data is not read.
        ApiHelper.getApi().bindNewPhone(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Boolean>>() {
                    @Override
                    public void onSuccess(Resp<Boolean> resp) {
                        super.onSuccess(resp);
                        view.showVerifyError();
                    }
                });
    }

    @Override
    public void requestVoiceCode(String phone) {
        ApiHelper.getApi().sendVeryCode(phone)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // The countdown starts only after the code request succeeds, so a failed
                        // send leaves it unstarted.
                        view.startCountdown();
                    }

                    // Failures are left to RespObserver; no view method is called here.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * onVerifySuccess is called whenever the phone update response passes
     * ResponseTransformer, whatever its data.
     */
    @Override
    public void updatePhone(String phone, String code) {
        // Unlike verifyPhoneCode, this sends the same PhoneCodeReq shape to updatePhone.
        PhoneCodeReq req = new PhoneCodeReq(phone, code);
        ApiHelper.getApi().updatePhone(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>(){
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        view.onVerifySuccess();
                    }
                });
    }
}
