/*
 * Presenter for the station home fragment that declares no members and only ties BasePresenter to
 * this screen's contract.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.StationHomeFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class StationHomeFragmentPresenter extends BasePresenter<StationHomeFragmentContract.View> implements StationHomeFragmentContract.Presenter {

}
