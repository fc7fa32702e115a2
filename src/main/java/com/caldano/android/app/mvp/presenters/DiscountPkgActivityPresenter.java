/*
 * Meets its contract through BasePresenter alone, with no requests or methods of its own.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.DiscountPkgActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class DiscountPkgActivityPresenter extends BasePresenter<DiscountPkgActivityContract.View> implements DiscountPkgActivityContract.Presenter {

}
