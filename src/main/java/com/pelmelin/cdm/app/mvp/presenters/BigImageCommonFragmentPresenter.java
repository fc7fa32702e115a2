/*
 * Binds the big-image view contract to BasePresenter and defines no methods, so all behavior is
 * inherited.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.BigImageCommonFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class BigImageCommonFragmentPresenter extends BasePresenter<BigImageCommonFragmentContract.View> implements BigImageCommonFragmentContract.Presenter {
}
