/*
 * Declares an empty MVP contract for the splash screen, in which both presenter and view only
 * inherit the framework base interfaces.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface SplashActivityContract {
    interface Presenter extends IBasePresenter<SplashActivityContract.View> {
    }

    interface View extends IBaseView {
    }
}
