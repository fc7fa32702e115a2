package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Rule list contract: the rule list with its empty state, and closing and restoring a rule.
 */
public interface PriceRuleCommonFragmentContract {
    interface View extends IBaseView{
        void finishPriceRuleLoading();
        /**
         * inUse picks the rules in use; otherwise the closed rules are shown.
         */
        void showPriceRule(boolean inUse, PriceRuleBean priceRuleBean);
        void onRuleClosed();
        void showEmptyPriceRules();
        void onRuleRestored();
    }

    interface Presenter extends IBasePresenter<PriceRuleCommonFragmentContract.View> {
        void requestActiveRules(boolean inUse);
        void restoreRule(int ruleId);
        /**
         * Closes the rule with this id.
         */
        void closeRule(int ruleId);
    }
}
