/*
 * Nests a view and presenter pair that extend the base MVP interfaces without adding any methods.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface StationHomeFragment {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }

}
