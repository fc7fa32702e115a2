/*
 * Pairs a view and presenter that only extend the base MVP interfaces and declare no methods.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface StationHomeFragmentContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }

}
