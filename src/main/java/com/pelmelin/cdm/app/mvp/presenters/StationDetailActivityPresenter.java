/*
 * Three independent requests follow one pattern. An API call passes ResponseTransformer and the
 * view's lifecycle binding, and a RespObserver forwards the data to a matching view method. Only
 * the hot-id request also composes the IO-to-main transformer and has its own error path. No state
 * is shared between the requests, so they can be called in any order.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationDetailActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.HashMap;
import java.util.List;

/**
 * Loads station detail, prices and hot station ids; each request reports to its own view method.
 */
public class StationDetailActivityPresenter extends BasePresenter<StationDetailActivityContract.View> implements StationDetailActivityContract.Presenter {
    @Override
    public void requestStationDetail(HashMap<String, Object> params) {
        // params is handed to findStationDetail unchanged, so the caller decides which keys the
        // request carries.
        ApiHelper.getApi().findStationDetail(params)
                .compose(ResponseTransformer.<StationDetailBean>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<StationDetailBean>>(false) {
                    @Override
                    public void onSuccess(Resp<StationDetailBean> stationDetailBeanResp) {
                        super.onSuccess(stationDetailBeanResp);
                        // A response without data makes no view call at all.
                        if(stationDetailBeanResp.getData() != null){
                            view.showStationDetail(stationDetailBeanResp.getData());
                        }
                    }


                });
    }

    @Override
    public void requestStationPrices(String stationId) {
        ApiHelper.getApi().findBaseStationFeeInfo(stationId).compose(ResponseTransformer.<List<StationPriceBean>>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<List<StationPriceBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<StationPriceBean>> listResp) {
                        super.onSuccess(listResp);
                        // This uses the same null guard as the detail request. A missing price
                        // list makes no view call, while an empty list is still shown.
                        if(listResp.getData() != null){
                            view.showStationPrices(listResp.getData());
                        }
                    }
                });
    }

    @Override
    public void requestHotStationIds(String longitude, String latitude, String areaCode) {

        // Position and area code are passed as strings, exactly as given.
        ApiHelper.getApi().getTopRecommendedStationIds(longitude,latitude,areaCode)
                .compose(ResponseTransformer.<List<Integer>>create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.<Resp<List<Integer>>>create())
                .subscribe(new RespObserver<Resp<List<Integer>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<Integer>> listResp) {
                        super.onSuccess(listResp);
                        // Unlike the other two requests, the data is forwarded even when it is
                        // null, so showStationIds must accept null.
                        view.showStationIds(listResp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error is reported as null, the same value a success without data
                        // gives. The view therefore gets one showStationIds call for each outcome,
                        // with null meaning no ids.
                        view.showStationIds(null);
                    }
                });
    }
}
