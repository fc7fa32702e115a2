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
 * Presenter for the limited-discount station list and discount ids.
 */
public class LimitDiscountFragmentPresenter extends BasePresenter<LimitDiscountFragmentContract.View> implements LimitDiscountFragmentContract.Presenter {
    /**
     * With the flag true, the chain is wrapped by loadingTransformer. With it false, it is bound to
     * the lifecycle and switched between the io and main schedulers explicitly.
     */
    private ObservableSource applySchedulers(boolean bindLifecycle, Observable observable) {
        if (bindLifecycle) {
            return observable.compose(view.loadingTransformer());
        }
        return observable.compose(view.bindToLifecycle()).compose(SchedulersIoMainTransformer.create());
    }

    /**
     * Requests one page of ten limited-discount stations for the city, region and station name.
     */
    @Override
    public void requestLimitDiscount(boolean bindLifecycle, final String cityCode, final String regionCode, String stationName, final int page) {
        ApiHelper.getApi().limitDiscountStation(cityCode, regionCode, stationName, page, 10)
                .compose(ResponseTransformer.create())
                .compose(observable -> applySchedulers(bindLifecycle, observable))
                .subscribe(new RespObserver<Resp<NearStationBean>>() {
                    @Override
                    public void onSuccess(Resp<NearStationBean> resp) {
                        super.onSuccess(resp);

                        // hasMore is true only when page + 1 equals the page count reported in the
                        // data. For example, page 2 with 3 pages gives true, and null data gives
                        // false.
                        boolean hasMore = resp.getData() == null ? false : page + 1 == resp.getData().getPages();
                        // The loading state is set before the stations are shown.
                        view.showLoading(hasMore);

                        view.showNearStation(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showLoading(false);
                        // On error the view receives null stations and loading false, so it must
                        // handle null.
                        view.showNearStation(null);
                    }
                });
    }

    /**
     * Loads the limited-discount ids. This runs without a loading indicator.
     */
    @Override
    public void loadNearStation(String cityCode, String regionCode, String stationName) {
        ApiHelper.getApi().getTopRecommendedStationIds(cityCode, regionCode, stationName)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<Integer>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<Integer>> resp) {
                        super.onSuccess(resp);
                        // The data is passed through unchecked and may be null. Errors also
                        // deliver null.
                        view.showDiscountIds(resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showDiscountIds(null);
                    }
                });
    }
}
