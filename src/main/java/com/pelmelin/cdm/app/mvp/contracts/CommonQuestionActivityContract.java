/*
 * Empty view and presenter pair; the presenter is generic over this view and declares nothing
 * further.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface CommonQuestionActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<CommonQuestionActivityContract.View> {

    }
}
