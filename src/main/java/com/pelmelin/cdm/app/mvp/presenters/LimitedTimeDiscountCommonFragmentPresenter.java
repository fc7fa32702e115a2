/*
 * Binds the limited-time discount fragment's view contract to BasePresenter; it defines no
 * methods, so all behavior is inherited.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.LimitedTimeDiscountCommonFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class LimitedTimeDiscountCommonFragmentPresenter extends BasePresenter<LimitedTimeDiscountCommonFragmentContract.View> implements LimitedTimeDiscountCommonFragmentContract.Presenter {
}
