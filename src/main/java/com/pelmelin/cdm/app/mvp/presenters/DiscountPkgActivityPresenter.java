/*
 * Binds the discount package view contract to BasePresenter; no requests or methods are added
 * here.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.DiscountPkgActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class DiscountPkgActivityPresenter extends BasePresenter<DiscountPkgActivityContract.View> implements DiscountPkgActivityContract.Presenter {
}
