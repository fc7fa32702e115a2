package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Rule list contract with loading, empty and error states.
 */
public interface PriceRuleCommonFragmentContract {
    interface View extends IBaseView{
        void finishPriceRuleLoading();
        /**
         * isRefresh tells the view to replace the list instead of appending.
         */
        void showPriceRule(boolean isRefresh, PriceRuleBean priceRuleBean);
        void showLoading();
        void showEmptyPriceRules();
        void showLoadError();
    }

    interface Presenter extends IBasePresenter<PriceRuleCommonFragmentContract.View> {
        void filterPriceRules(boolean isRefresh);
        void requestPriceRuleDetail(int id);
        /**
         * Page selects which page of rules to fetch.
         */
        void requestPriceRules(int page);
    }
}
