/*
 * Pairs a view and presenter that declare no methods beyond IBaseView and IBasePresenter.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface LimitedTimeDiscountActivityContract {

    interface View extends IBaseView {
    }

    interface Presenter extends IBasePresenter<View> {
    }
}
