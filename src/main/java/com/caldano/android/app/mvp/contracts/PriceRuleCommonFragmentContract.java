/*
 * The presenter loads price rules, optionally from cache, and reacts to tab and page changes by
 * index. The view shows loading, empty and error states, or the rules as one PriceRuleBean with an
 * isTXPrice flag.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.PriceRuleBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface PriceRuleCommonFragmentContract {

    interface View extends IBaseView {

        void showPriceRule(boolean isTXPrice,PriceRuleBean priceregionList);

        void hideLoading();

        void showEmptyView();

        void showError();

        void showLoading();
    }

    interface Presenter extends IBasePresenter<View> {

        void loadPriceRules(boolean showCache);

        void selectTab(int tabIndex);

        void changePage(int page);
    }
}
