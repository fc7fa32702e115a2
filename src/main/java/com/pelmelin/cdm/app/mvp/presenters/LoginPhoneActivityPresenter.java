/*
 * Asks the server to send a login code to a phone number and tells the view once that request
 * succeeds.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.LoginPhoneActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class LoginPhoneActivityPresenter extends BasePresenter<LoginPhoneActivityContract.View> implements LoginPhoneActivityContract.Presenter {
    @Override
    public void requestLoginCode(String phoneNumber) {
        // The number is sent as given, with no format check here, and the chain uses the view's
        // dialog transformer rather than its loading one.
        ApiHelper.getApi().sendVeryCode(phoneNumber)
                .compose(ResponseTransformer.create())
                .compose(view.dialogTransformer())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // The view hears of a sent code only after a successful response; on
                        // error, nothing beyond RespObserver's own handling reaches the view.
                        view.onLoginCodeSent();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
