package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.req.UserFeedbackReq;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Feedback contract; the login flag is passed through to the view with the returned link.
 */
public interface MessageErrorFeedbackActivityContract {
    interface View extends IBaseView{
        void showFeedbackResult(String url,boolean loggedIn);
    }

    interface Presenter extends IBasePresenter<MessageErrorFeedbackActivityContract.View> {
        /**
         * The boolean is handed back unchanged in the view callback.
         */
        void submitFeedback(UserFeedbackReq userFeedbackReq, boolean loggedIn);
    }
}
