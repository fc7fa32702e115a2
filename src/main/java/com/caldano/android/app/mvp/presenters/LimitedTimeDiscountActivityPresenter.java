/*
 * Extends BasePresenter to meet its contract and defines no requests or methods of its own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.LimitedTimeDiscountActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class LimitedTimeDiscountActivityPresenter extends BasePresenter<LimitedTimeDiscountActivityContract.View> implements LimitedTimeDiscountActivityContract.Presenter {

}
