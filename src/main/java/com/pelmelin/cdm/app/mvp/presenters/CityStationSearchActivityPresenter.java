/*
 * Binds the city station search view contract to BasePresenter and adds no methods of its own.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.CityStationSearchActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class CityStationSearchActivityPresenter extends BasePresenter<CityStationSearchActivityContract.View> implements CityStationSearchActivityContract.Presenter {
}
