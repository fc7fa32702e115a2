/*
 * Declares the guide screen's MVP pair: the presenter takes a ModifyUserHabitsReq to submit, and
 * the view adds nothing beyond IBaseView.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.req.ModifyUserHabitsReq;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface GuideActivityContract {
    interface Presenter extends IBasePresenter<GuideActivityContract.View> {
        void modifyUserHabits(ModifyUserHabitsReq req);
    }

    interface View extends IBaseView {
    }
}
