/*
 * Empty view and presenter pair for city station search; only the base view and presenter members
 * apply.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface CityStationSearchActivityContract {
    interface View extends IBaseView{

    }

    interface Presenter extends IBasePresenter<CityStationSearchActivityContract.View> {

    }
}
