package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.DiscountSettingActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

/**
 * Presenter for the discount setting screen; no requests appear in this class body.
 */
public class DiscountSettingActivityPresenter extends BasePresenter<DiscountSettingActivityContract.View> implements DiscountSettingActivityContract.Presenter {
}
