/*
 * Binds the limited-time discount activity's view contract to BasePresenter and adds no methods or
 * state.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.LimitedTimeDiscountActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class LimitedTimeDiscountActivityPresenter extends BasePresenter<LimitedTimeDiscountActivityContract.View> implements LimitedTimeDiscountActivityContract.Presenter {
}
