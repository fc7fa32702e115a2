/*
 * Changes the user's phone with two chained requests: a code check through verifyCode, then
 * sendCode for the new phone. The second request is built inside the lambda from the first
 * response. The view hears about it through onPhoneModified once the chained result succeeds, and
 * errors get only the base handling.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.ModifyPhoneActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class ModifyPhoneActivityPresenter extends BasePresenter<ModifyPhoneActivityContract.View> implements ModifyPhoneActivityContract.Presenter {

    @Override
    public void modifyPhone(final String code, final String phone) {

        // The code is checked first; only then is a code sent to the new phone
        ApiHelper.getCommonApi().verifyCode(code)
                .f(ResponseTransformer.create())
                .q(resp -> {
                    // resp.isSuccess() decides whether the second request is made at all; it uses
                    // the phone captured from the method argument, which the lambda can read
                    // because the parameter is final.
                    if(resp.isSuccess()) {
                        return ApiHelper.getCommonApi().sendCode(phone)
                                .f(ResponseTransformer.create());
                    } else {
                        return null;
                    }
                })
                .f(((ModifyPhoneActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((ModifyPhoneActivityContract.View) view).onPhoneModified();
                    }
                });

    }
    
}
