/*
 * Requests recommended stations with parameters supplied by the caller. Both outcomes give the
 * view a list and then hide the recommend loading state. applyListThreadPolicy chooses the
 * threading for each call from the showLoading flag.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationRecommendFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StationRecommendFragmentPresenter extends BasePresenter<StationRecommendFragmentContract.View> implements StationRecommendFragmentContract.Presenter {
    @Override
    public void requestRecommendStations(Map<String, Object> params, boolean showLoading) {
        // params goes to recommendStation unchanged, and this presenter adds no keys.
        ApiHelper.getApi().recommendStation(params)
                 .compose(ResponseTransformer.<List<StationBean>>create())
                 .compose(observable -> applyListThreadPolicy(showLoading, observable))
                 .subscribe(new RespObserver<Resp<List<StationBean>>>(false) {
                     @Override
                     public void onSuccess(Resp<List<StationBean>> listResp) {
                         super.onSuccess(listResp);
                         // Null data becomes a new empty list, so showRecommendStations never
                         // receives null.
                         view.showRecommendStations(listResp.getData() == null ? new ArrayList<>() : listResp.getData());
                         // Loading ends only after the list has been delivered.
                         view.hideRecommendLoading();
                     }

                     @Override
                     public void onError(Throwable e) {
                         super.onError(e);
                         // On error the view also gets an empty list, so a failure looks like a
                         // result with no stations. Loading is hidden afterwards.
                         view.showRecommendStations(new ArrayList<>());
                         view.hideRecommendLoading();
                     }
                 });
    }

    /**
     * With showLoading, uses the view's combined IO/main binding; otherwise binds to the
     * lifecycle and then switches threads.
     */
    private ObservableSource applyListThreadPolicy(boolean showLoading, Observable observable) {
        ObservableSource source;
        // With showLoading true, only the lifecycle binding is applied. With false,
        // SchedulersIoMainTransformer is added after it.
        if(showLoading)
             source = observable.compose(view.bindToLifecycle());
        else
            source = observable.compose(view.bindToLifecycle())
                    .compose(SchedulersIoMainTransformer.<List<StationBean>>create());
        return source;
    }
}
