/*
 * Requests one page of the active list for a given id and feeds the records to the view. Both the
 * success and error callbacks call showEmptyView and then showActiveList, so each completed
 * request hands the view a list, which is empty when the request fails or returns no records.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.ActiveListCommonFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;

public class ActiveListCommonFragmentPresenter extends BasePresenter<ActiveListCommonFragmentContract.View> implements ActiveListCommonFragmentContract.Presenter {

    @Override
    public void loadActiveList(int page, int id) {
        // The middle argument fixes the page size at 10, while page and id are passed through
        // unchanged.
        ApiHelper.getCommonApi().getActiveList(page,10,id)
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLife())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<ActiveListBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view still gets an empty list after the empty view, so it
                        // can clear any rows left from an earlier page.
                        mView.showEmptyView();
                        mView.showActiveList(new ArrayList<>());
                    }

                    @Override
                    public void onSuccess(Resp<ActiveListBean> resp) {
                        super.onSuccess(resp);
                        // showEmptyView runs on every success, before the list, whether or not
                        // records came back.
                        mView.showEmptyView();
                        if(resp.getData() != null && resp.getData().getRecords() != null) {
                            mView.showActiveList(resp.getData().getRecords());
                        }else {
                            mView.showActiveList(new ArrayList<>());
                        }
                    }
                });
    }
}
