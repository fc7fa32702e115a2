/*
 * Ties PriceRuleActivityContract.View to BasePresenter and declares no methods, so all behavior
 * comes from BasePresenter.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.app.mvp.contracts.PriceRuleActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class PriceRuleActivityPresenter extends BasePresenter<PriceRuleActivityContract.View> implements PriceRuleActivityContract.Presenter {

}
