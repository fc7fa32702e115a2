/*
 * Empty view and presenter pair for the limited-time discount screen, joined by the presenter's
 * type argument.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface LimitedTimeDiscountActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<LimitedTimeDiscountActivityContract.View> {

    }
}
