package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.LimitDiscountFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * Presenter for the limited-discount station list and hot station ids.
 */
public class LimitDiscountFragmentPresenter extends BasePresenter<LimitDiscountFragmentContract.View> implements LimitDiscountFragmentContract.Presenter {
    /**
     * With the flag true, the chain is wrapped by loadingTransformer. With it false, it is bound to
     * the lifecycle and switched between the io and main schedulers explicitly.
     */
    private ObservableSource applySchedulers(boolean showLoading, Observable observable) {
        if (showLoading) {
            return observable.compose(view.loadingTransformer());
        }
        return observable.compose(view.bindToLifecycle()).compose(SchedulersIoMainTransformer.create());
    }

    /**
     * Requests one page of ten limited-discount stations near the position, in the area.
     */
    @Override
    public void requestLimitDiscount(boolean showLoading, final String longitude, final String latitude, String areaCode, final int page) {
        ApiHelper.getApi().limitDiscountStation(longitude, latitude, areaCode, page, 10)
                .compose(ResponseTransformer.create())
                .compose(observable -> applySchedulers(showLoading, observable))
                .subscribe(new RespObserver<Resp<NearStationBean>>() {
                    @Override
                    public void onSuccess(Resp<NearStationBean> resp) {
                        super.onSuccess(resp);

                        // isLastPage is true only when page + 1 equals the page count reported in the
                        // data. For example, page 2 with 3 pages gives true, and null data gives
                        // false.
                        boolean isLastPage = resp.getData() == null ? false : page + 1 == resp.getData().getPages();
                        // Load-more is finished before the stations are shown; only the last page
                        // ends it with no more data.
                        view.finishLoadMore(isLastPage);

                        view.showNearStation(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.finishLoadMore(false);
                        // On error the view receives null stations and noMoreData false, so it
                        // must handle null.
                        view.showNearStation(null);
                    }
                });
    }

    /**
     * Loads the ids of the hot stations. This runs without a loading indicator.
     */
    @Override
    public void requestHotStationIds(String longitude, String latitude, String areaCode) {
        ApiHelper.getApi().getTopRecommendedStationIds(longitude, latitude, areaCode)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<Integer>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<Integer>> resp) {
                        super.onSuccess(resp);
                        // The data is passed through unchecked and may be null. Errors also
                        // deliver null.
                        view.showHotStationIds(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showHotStationIds(null);
                    }
                });
    }
}
