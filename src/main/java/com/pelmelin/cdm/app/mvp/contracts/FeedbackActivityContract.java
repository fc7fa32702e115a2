/*
 * Empty view and presenter pair; nothing is declared beyond the base view and presenter
 * interfaces.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface FeedbackActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<FeedbackActivityContract.View> {

    }
}
