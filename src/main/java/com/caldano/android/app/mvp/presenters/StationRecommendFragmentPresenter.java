/*
 * Fetches recommended stations for the view using the caller's query params and hands the list to
 * the view. The progress indicator is hidden on both success and failure.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.StationRecommendFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StationRecommendFragmentPresenter extends BasePresenter<StationRecommendFragmentContract.View> implements StationRecommendFragmentContract.Presenter {
    @Override
    public void loadRecommendStations(Map<String, Object> params, boolean refresh) {
        ApiHelper.getCommonApi().getRecommendStations(params)
                .compose(ResponseTransformer.create())
                .compose(it -> refresh ? it.compose(view.bindRefresh()) : it.compose(view.bindLifecycle()).compose(SchedulersIoMainTransformer.create()))
                .subscribe(new RespObserver<Resp<List<StationBean>>>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.hideProgress();
                    }

                    @Override
                    public void onSuccess(Resp<List<StationBean>> respResp) {
                        super.onSuccess(respResp);
                        view.hideProgress();
                        // A null data payload becomes an empty list, so the view never receives
                        // null; a response with no data shows zero stations.
                        view.showRecommendStations(respResp.getData() == null ? new ArrayList<>() : respResp.getData());
                    }
                });
    }
}
