/*
 * Uses two named static observer classes instead of anonymous ones. Each call creates a fresh
 * observer and sets its presenter field before subscribing. Loading goes through the view's
 * loading transformer and saving through its dialog transformer.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.DiscountSettingActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the discount setting screen: loads the user's rule choices and saves the chosen ids.
 */
public class DiscountSettingActivityPresenter extends BasePresenter<DiscountSettingActivityContract.View> implements DiscountSettingActivityContract.Presenter {

    @Override
    public void loadDiscountSettings() {
        LoadSettingsObserver observer = new LoadSettingsObserver();
        // The presenter must be set before subscribe, because the observer reaches the view only
        // through this field; if it were left null, the callbacks would throw.
        observer.presenter = this;
        ApiHelper.getApi().findUserChooseRule()
                .compose(ResponseTransformer.create())
                .compose(view.loadingTransformer())
                .subscribe(observer);
    }

    @Override
    public void saveDiscountSettings(List<Integer> activeRuleIds) {
        SaveSettingsObserver observer = new SaveSettingsObserver();
        observer.presenter = this;
        // The id list is sent as given, so an empty list or duplicate ids pass through without a
        // check here.
        ApiHelper.getApi().saveUserChooseRule(activeRuleIds)
                .compose(ResponseTransformer.create())
                .compose(view.dialogTransformer())
                .subscribe(observer);
    }

    /**
     * Being static, the class holds no implicit reference to the presenter; the only link is the
     * presenter field. Success with null data and any error both end in showDiscountSettings with
     * an empty list, so the view gets exactly one list per load.
     */
    static class LoadSettingsObserver extends RespObserver<Resp<List<UserDiscountSettingBean>>> {
        DiscountSettingActivityPresenter presenter;

        @Override
        public void onSuccess(Resp<List<UserDiscountSettingBean>> resp) {
            super.onSuccess(resp);
            if (resp.getData() != null) {
                presenter.view.showDiscountSettings(resp.getData());
            } else {
                presenter.view.showDiscountSettings(new ArrayList<>());
            }
        }

        @Override
        public void onError(Throwable t) {
            super.onError(t);
            presenter.view.showDiscountSettings(new ArrayList<>());
        }
    }

    /**
     * Calls onSettingSaved on success only; on error, nothing beyond RespObserver's own handling
     * runs.
     */
    static class SaveSettingsObserver extends RespObserver<Resp<Object>> {
        DiscountSettingActivityPresenter presenter;

        @Override
        public void onSuccess(Resp<Object> resp) {
            super.onSuccess(resp);
            presenter.view.onSettingSaved();
        }
    }
}
