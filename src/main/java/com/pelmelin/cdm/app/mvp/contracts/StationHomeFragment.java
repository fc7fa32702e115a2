/*
 * Declares an empty MVP contract whose presenter and view add nothing to the framework base
 * interfaces.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface StationHomeFragment {
    interface Presenter extends IBasePresenter<StationHomeFragment.View> {
    }

    interface View extends IBaseView {
    }
}
