/*
 * Checks the currently bound phone number and, only if that check succeeds, requests a
 * verification code for the new number. The view is told once the code request succeeds.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.ModifyPhoneActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class ModifyPhoneActivityPresenter extends BasePresenter<ModifyPhoneActivityContract.View> implements ModifyPhoneActivityContract.Presenter {

    @Override
    public void modifyPhone(String oldPhone, String newPhone) {
        // Steps run in order: the bound phone is checked first, and only on success is a code
        // sent to the new phone.
        ApiHelper.getApi().validOldPhone(oldPhone)
                .compose(ResponseTransformer.create())
                .flatMap(resp -> {
                    // The observer below receives the code request's response, not the
                    // validation's.
                    if (resp.isSuccess()) {
                        return ApiHelper.getApi().sendVeryCode(newPhone)
                                .compose(ResponseTransformer.create());
                    }
                    return null;
                })
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // No number is changed here; onPhoneModified only means both requests
                        // passed ResponseTransformer.
                        view.onPhoneModified();
                    }

                    // Errors from either step end here and are handled only by RespObserver.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
