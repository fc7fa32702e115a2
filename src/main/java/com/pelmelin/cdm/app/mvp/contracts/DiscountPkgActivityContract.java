/*
 * Empty view and presenter pair, linked only through the presenter's type argument; no methods are
 * declared.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface DiscountPkgActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<DiscountPkgActivityContract.View> {

    }
}
