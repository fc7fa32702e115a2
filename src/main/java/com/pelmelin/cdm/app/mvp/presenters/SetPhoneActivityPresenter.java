/*
 * Sends a phone number to the sendVeryCode endpoint and tells the view once the call succeeds.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.SetPhoneActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class SetPhoneActivityPresenter extends BasePresenter<SetPhoneActivityContract.View> implements SetPhoneActivityContract.Presenter {
    @Override
    public void bindPhone(String phone) {
        // The phone string is passed on as given, with no format check here.
        ApiHelper.getApi().sendVeryCode(phone).compose(ResponseTransformer.<Object>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                        // Only the success path calls the view. Errors go to RespObserver's own
                        // handling and nothing else.
                        view.onPhoneBound();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
