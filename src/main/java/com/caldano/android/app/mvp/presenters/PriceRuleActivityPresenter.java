/*
 * Presenter for the price rule screen that declares no members and only ties BasePresenter to this
 * screen's contract.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.app.mvp.contracts.PriceRuleActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class PriceRuleActivityPresenter extends BasePresenter<PriceRuleActivityContract.View> implements PriceRuleActivityContract.Presenter {

}
