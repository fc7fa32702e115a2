package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.DiscountSettingActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

import java.util.List;

/**
 * Presenter for the discount setting screen: loads the user's rule choices and saves the chosen ids.
 */
public class DiscountSettingActivityPresenter extends BasePresenter<DiscountSettingActivityContract.View> implements DiscountSettingActivityContract.Presenter {

    @Override
    public void loadDiscountSettings() {
        DiscountSettingActivityPresenter$1 observer = new DiscountSettingActivityPresenter$1();
        observer.presenter = this;
        ApiHelper.getApi().findUserChooseRule()
                .compose(ResponseTransformer.create())
                .compose(view.loadingTransformer())
                .subscribe(observer);
    }

    @Override
    public void saveDiscountSettings(List<Integer> activeRuleIds) {
        DiscountSettingActivityPresenter$2 observer = new DiscountSettingActivityPresenter$2();
        observer.presenter = this;
        ApiHelper.getApi().saveUserChooseRule(activeRuleIds)
                .compose(ResponseTransformer.create())
                .compose(view.dialogTransformer())
                .subscribe(observer);
    }
}
