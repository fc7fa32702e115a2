/*
 * Ties the station banner detail contract to BasePresenter without adding any requests or state of
 * its own.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.StationBannerDetailActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class StationBannerDetailActivityPresenter extends BasePresenter<StationBannerDetailActivityContract.View> implements StationBannerDetailActivityContract.Presenter {

}
