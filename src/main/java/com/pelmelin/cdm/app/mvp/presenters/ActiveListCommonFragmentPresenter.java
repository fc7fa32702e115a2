/*
 * Loads one page of the activity list and ends the view's refresh state on both success and error.
 * Each of these outcomes makes exactly one showActiveList call, with either the records or an
 * empty list, so the view never receives null from this presenter.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.ActiveListCommonFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;

/**
 * Presenter for the paged active list. It requests pages of ten records filtered by activity type
 * and area code.
 */
public class ActiveListCommonFragmentPresenter extends BasePresenter<ActiveListCommonFragmentContract.View> implements ActiveListCommonFragmentContract.Presenter {
    @Override
    public void requestActiveList(int page, int type, String areaCode) {
        // The page size is fixed at ten, and the page number is passed as given with no offset
        // added here.
        ApiHelper.getApi().findByPage(page, 10, type, areaCode)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<ActiveListBean>>(false) {
                    @Override
                    public void onSuccess(Resp<ActiveListBean> resp) {
                        super.onSuccess(resp);
                        // Refreshing is finished before the list is shown, and this ordering holds
                        // in both branches below.
                        view.finishRefreshing();
                        if (resp.getData() != null && resp.getData().getRecords() != null) {
                            view.showActiveList(resp.getData().getRecords());
                        } else {
                            view.showActiveList(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure the refresh is ended and an empty list is shown, which
                        // matches a response with no records.
                        super.onError(t);
                        view.finishRefreshing();
                        view.showActiveList(new ArrayList<>());
                    }
                });
    }
}
