/*
 * Loads price rules for a fragment and sends tab and page choices to the server. loadPriceRules
 * uses the view's lifecycleTransformer() with SchedulersIoMainTransformer instead of
 * requestTransformer(), and it forwards isRefresh so the view can tell a refresh from another
 * load. selectTab and changePage each wrap an int id in IDReq and call a single view method on
 * success.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.IDReq;
import com.caldano.android.api.resp.PriceRuleBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.PriceRuleCommonFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class PriceRuleCommonFragmentPresenter extends BasePresenter<PriceRuleCommonFragmentContract.View> implements PriceRuleCommonFragmentContract.Presenter {


    @Override
    public void loadPriceRules(final boolean isRefresh) {
        ApiHelper.getCommonApi().getPriceRule()
                .f(ResponseTransformer.create())
                .f(((PriceRuleCommonFragmentContract.View) view).lifecycleTransformer())
                .f(SchedulersIoMainTransformer.create())
                .b(new RespObserver<Resp<PriceRuleBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((PriceRuleCommonFragmentContract.View) view).hideLoading();
                        ((PriceRuleCommonFragmentContract.View) view).showLoading();
                    }

                    @Override
                    public void onSuccess(Resp<PriceRuleBean> resp) {
                        super.onSuccess(resp);
                        // A response without data skips showPriceRule but still reaches the two
                        // loading calls below.
                        if (resp.getData() != null) {
                            ((PriceRuleCommonFragmentContract.View) view).showPriceRule(isRefresh, resp.getData());
                        }
                        ((PriceRuleCommonFragmentContract.View) view).hideLoading();
                        ((PriceRuleCommonFragmentContract.View) view).showLoading();
                    }

                });
    }

    @Override
    public void selectTab(int tabId) {

        // tabId is sent as given inside IDReq, with no check that it names a known tab.
        IDReq req = new IDReq(tabId);
        ApiHelper.getCommonApi().selectTab(req)
                .f(ResponseTransformer.create())
                .f(((PriceRuleCommonFragmentContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // On success the view's showError is called, and the response body is not
                        // read.
                        super.onSuccess(resp);
                        ((PriceRuleCommonFragmentContract.View) view).showError();
                    }

                });
    }

    @Override
    public void changePage(int pageId) {

        // pageId goes into the same IDReq type as tabId, but the request is sent to changePage.
        IDReq req = new IDReq(pageId);
        ApiHelper.getCommonApi().changePage(req)
                .f(ResponseTransformer.create())
                .f(((PriceRuleCommonFragmentContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // Success calls showEmptyView and ignores the response body; failure calls
                        // nothing on the view.
                        super.onSuccess(resp);
                        ((PriceRuleCommonFragmentContract.View) view).showEmptyView();
                    }

                });
    }


}
