/*
 * Serves the low-price ranking screen with three independent requests: ranked stations near a
 * position, the counties of a region, and the peak-valley text used when sharing. The ranking
 * chain picks its wrapping at call time through applySchedulers. The county and share requests
 * always use the view's dialog transformer. Each request builds its own observer, and the only
 * state they share is the view.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.LowPriceRankFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the low-price ranking. It loads the ranking, area codes and the data to share.
 */
public class LowPriceRankFragmentPresenter extends BasePresenter<LowPriceRankFragmentContract.View> implements LowPriceRankFragmentContract.Presenter {

    /**
     * True wraps the chain with loadingTransformer. False binds it to the lifecycle and applies
     * io-to-main scheduling.
     */
    private ObservableSource applySchedulers(boolean showLoading, Observable observable) {
        if (showLoading) {
            return observable.compose(view.loadingTransformer());
        }
        return observable.compose(view.bindToLifecycle()).compose(SchedulersIoMainTransformer.create());
    }

    @Override
    public void requestLowPriceRank(String longitude, String latitude, String areaCode, boolean showLoading) {
        // The lambda captures showLoading, so the wrapping is fixed per request. For example,
        // false takes the lifecycle-plus-scheduler path, while true takes only the loading
        // transformer.
        ApiHelper.getApi().lowPriceStation(longitude, latitude, areaCode)
                .compose(ResponseTransformer.create())
                .compose(observable -> applySchedulers(showLoading, observable))
                .subscribe(new RespObserver<Resp<List<StationBean>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<StationBean>> resp) {
                        super.onSuccess(resp);
                        // finishLoading is called first on both success and error, so the view's
                        // loading state ends whatever the outcome.
                        view.finishLoading();
                        // Null data becomes an empty list, so on success the view always receives
                        // a non-null list.
                        view.showLowPriceStations(resp.getData() == null ? new ArrayList<>() : resp.getData());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error no showLowPriceStations call is made, so the view keeps
                        // whatever list it already had.
                        view.finishLoading();
                    }
                });
    }

    @Override
    public void requestCounties(String regionCode) {
        // regionCode is captured by the observer and handed back with the result in showAreaCodes,
        // pairing the counties with the region that was asked for.
        ApiHelper.getApi().selectCountyByAreaCode(regionCode)
                .compose(ResponseTransformer.create())
                .compose(view.dialogTransformer())
                .subscribe(new RespObserver<Resp<List<AreaCodeListBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<AreaCodeListBean>> resp) {
                        super.onSuccess(resp);
                        // A null response, null data or an empty list all show a fixed toast
                        // through the framework UI provider instead of calling the view. Only a
                        // non-empty list reaches showAreaCodes.
                        if (resp == null || resp.getData() == null || resp.getData().isEmpty()) {
                            Config.getUIProvider().createToast().show("查询失败,请重试");
                        } else {
                            view.showAreaCodes(regionCode, resp.getData());
                        }
                    }
                });
    }

    /**
     * Requests the peak-valley text for the share title. Non-null text is shared; null data or an
     * error shows the share-data error.
     */
    @Override
    public void requestPeakValley(String stationId, String accountId, String appCode) {
        // The station, account and app codes are passed through unchanged, with no checks here.
        ApiHelper.getApi().selectPeakValley(stationId, accountId, appCode)
                .compose(ResponseTransformer.create())
                .compose(view.dialogTransformer())
                .subscribe(new RespObserver<Resp<String>>() {
                    @Override
                    public void onSuccess(Resp<String> resp) {
                        super.onSuccess(resp);
                        // Any non-null string, including an empty one, is shared; only null data
                        // falls back to showShareDataError.
                        if (resp.getData() != null) {
                            view.shareLowPrice(resp.getData());
                        } else {
                            view.showShareDataError();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        view.showShareDataError();
                    }
                });
    }
}
