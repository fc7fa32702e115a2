/*
 * Closes, restores and loads the active price rule for the view. closeRule and restoreRule each
 * wrap the rule id in an IDReq and confirm success through a view callback. requestActiveRules
 * fetches the active rule and then ends the view's loading state on both success and failure.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.IDReq;
import com.pelmelin.cdm.api.resp.PriceRuleBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.PriceRuleCommonFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class PriceRuleCommonFragmentPresenter extends BasePresenter<PriceRuleCommonFragmentContract.View> implements PriceRuleCommonFragmentContract.Presenter {

    @Override
    public void closeRule(int ruleId) {
        // Calls closeRule with the rule id; on success the view is told the rule was closed.
        ApiHelper.getApi().closeRule(new IDReq(ruleId))
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // onRuleClosed only follows a response that passed ResponseTransformer; a
                        // failure gets no view call here.
                        view.onRuleClosed();
                    }
                });
    }

    @Override
    public void restoreRule(int ruleId) {
        // A successful cancelCloseRule response leads to onRuleRestored; the data is not used.
        ApiHelper.getApi().cancelCloseRule(new IDReq(ruleId))
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // As with closeRule, no view method is called here on failure.
                        view.onRuleRestored();
                    }
                });
    }

    @Override
    public void requestActiveRules(boolean inUse) {
        // inUse is not sent to the server; it is only passed to the view with the result.
        ApiHelper.getApi().findActiveRule()
                .compose(ResponseTransformer.create())
                .compose(view.bindUntilDestroy())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<PriceRuleBean>>() {
                    @Override
                    public void onSuccess(Resp<PriceRuleBean> resp) {
                        super.onSuccess(resp);
                        // showPriceRule is skipped when the data is null, but the two calls below
                        // run on every success. With a rule present, the view gets showPriceRule,
                        // then finishPriceRuleLoading, then showEmptyPriceRules.
                        if (resp.getData() != null) {
                            view.showPriceRule(inUse, resp.getData());
                        }
                        view.finishPriceRuleLoading();
                        view.showEmptyPriceRules();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error path makes the same two closing calls in the same order,
                        // without any rule.
                        view.finishPriceRuleLoading();
                        view.showEmptyPriceRules();
                    }
                });
    }
}
