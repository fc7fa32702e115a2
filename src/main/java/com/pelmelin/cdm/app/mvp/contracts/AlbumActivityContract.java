/*
 * Pairs an empty view with a presenter typed to it; neither adds methods beyond the base
 * interfaces.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface AlbumActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<AlbumActivityContract.View> {

    }
}
