/*
 * Loads station data for the nearby view: the recommended station ids for a location, and pages of
 * nearby stations ten at a time. The page request picks its lifecycle binding and scheduling
 * through applyLoadingTransform. Each page result also tells the view whether load-more has
 * reached the last page. Both requests call the view on failure too, passing null.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.NearbyFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class NearbyFragmentPresenter extends BasePresenter<NearbyFragmentContract.View> implements NearbyFragmentContract.Presenter {

    /**
     * With showLoading, only view.bindToLifecycle() is applied. Otherwise the chain gets
     * view.bindUntilDestroy() and SchedulersIoMainTransformer, the same pair requestHotStationIds
     * uses.
     */
    private ObservableSource applyLoadingTransform(boolean showLoading, Observable observable) {
        if (showLoading) {
            return observable.compose(view.bindToLifecycle());
        } else {
            return observable.compose(view.bindUntilDestroy())
                    .compose(SchedulersIoMainTransformer.create());
        }
    }

    @Override
    public void requestHotStationIds(String longitude, String latitude, String cityCode) {
        ApiHelper.getApi().getTopRecommendedStationIds(longitude, latitude, cityCode)
                .compose(ResponseTransformer.create())
                .compose(view.bindUntilDestroy())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<Integer>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<Integer>> resp) {
                        super.onSuccess(resp);
                        view.showHotStationIds(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showHotStationIds(null);
                    }
                });
    }

    @Override
    public void requestFilteredNearbyStations(boolean showLoading, String longitude, String latitude, String cityCode, int page) {
        // Page size is fixed at 10; page is sent as given.
        ApiHelper.getApi().getNearRecommendedStations(longitude, latitude, cityCode, page, 10)
                .compose(ResponseTransformer.create())
                .compose(observable -> applyLoadingTransform(showLoading, observable))
                .subscribe(new RespObserver<Resp<NearStationBean>>() {

                    @Override
                    public void onSuccess(Resp<NearStationBean> resp) {
                        // page counts from 0. With 3 pages, page 2 gives 2 + 1 == 3 and is the
                        // last page, while page 0 gives 1 and is not. With 0 pages, page 0 gives 1
                        // != 0, so an empty result is not marked last, and a null body is never
                        // last.
                        super.onSuccess(resp);
                        // 这里判断总页数是否比page多来说明是否有更多数据。
                        boolean isLastPage = resp.getData() != null && (page + 1 == resp.getData().getPages());
                        // Only the last page ends load-more with no more data.
                        view.finishLoadMore(isLastPage);
                        // finishLoadMore runs before showNearStation, and the data, possibly null,
                        // is passed on as received.
                        view.showNearStation(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load ends load-more normally and clears the list with null.
                        view.finishLoadMore(false);
                        view.showNearStation(null);
                    }
                });
    }
}
