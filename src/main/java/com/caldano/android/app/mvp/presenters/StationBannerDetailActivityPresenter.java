package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.StationBannerDetailActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

/**
 * Presenter for station banner detail. It adds nothing to BasePresenter.
 */
public class StationBannerDetailActivityPresenter extends BasePresenter<StationBannerDetailActivityContract.View> implements StationBannerDetailActivityContract.Presenter {

}
