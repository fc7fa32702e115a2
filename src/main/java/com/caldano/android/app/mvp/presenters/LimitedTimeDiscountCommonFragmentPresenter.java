/*
 * Fulfils its contract purely through BasePresenter inheritance, with no requests or methods
 * declared here.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.LimitedTimeDiscountCommonFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class LimitedTimeDiscountCommonFragmentPresenter extends BasePresenter<LimitedTimeDiscountCommonFragmentContract.View> implements LimitedTimeDiscountCommonFragmentContract.Presenter {

}
