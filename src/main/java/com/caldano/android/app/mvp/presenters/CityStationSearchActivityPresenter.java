/*
 * Inherits everything from BasePresenter; its contract is met without any requests or methods of
 * its own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.CityStationSearchActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class CityStationSearchActivityPresenter extends BasePresenter<CityStationSearchActivityContract.View> implements CityStationSearchActivityContract.Presenter {

}
