package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.UserFeedbackReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MessageErrorFeedbackActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

/**
 * Presenter for the feedback screen; submits one feedback request and reports the link the server
 * returns to the view.
 */
public class MessageErrorFeedbackActivityPresenter extends BasePresenter<MessageErrorFeedbackActivityContract.View> implements MessageErrorFeedbackActivityContract.Presenter {

    @Override
    public void submitFeedback(UserFeedbackReq req, boolean loggedIn) {
        // loggedIn is passed through unchanged so the view decides whether to clear the form and
        // open the mini program before it closes.
        ApiHelper.getApi().saveFeed(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<String>>() {
                    @Override
                    public void onSuccess(Resp<String> resp) {
                        super.onSuccess(resp);
                        // resp.getData() may be null; the view receives it as is.
                        view.showFeedbackResult(resp.getData(), loggedIn);
                    }
                });
    }
}
