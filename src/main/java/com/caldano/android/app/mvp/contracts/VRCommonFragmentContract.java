/*
 * Declares an empty view and presenter pair built only on the base MVP interfaces.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface VRCommonFragmentContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }

}
