/*
 * Empty view and presenter pair: the presenter is typed to this view and declares no methods of
 * its own.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface BigImageCommonFragmentContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<BigImageCommonFragmentContract.View> {
    }
}
