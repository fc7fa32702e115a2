/*
 * Empty view and presenter pair for the shared limited-time discount fragment; no methods are
 * added.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface LimitedTimeDiscountCommonFragmentContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<LimitedTimeDiscountCommonFragmentContract.View> {
    }
}
