/*
 * Handles a station detail screen: creating a host record, loading the station detail from a
 * parameter map, and loading the station's prices by shop id. The three requests are independent,
 * and each uses its own transformer setup: createHost uses only SchedulersIoMainTransformer and
 * never calls the view, loadStationDetail uses loadTransformer(), and loadStationPrices uses
 * requestTransformer().
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationDetailBean;
import com.caldano.android.api.resp.StationPriceBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.StationDetailActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.HashMap;
import java.util.List;

public class StationDetailActivityPresenter extends BasePresenter<StationDetailActivityContract.View> implements StationDetailActivityContract.Presenter {

    @Override
    public void createHost(CreateHostReq req) {
        ApiHelper.getCommonApi().createHost(req)
                .f(ResponseTransformer.create())
                .f(SchedulersIoMainTransformer.create())
                .b(new RespObserver<Resp<Object>>(false) {

                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // Success only runs the base handling, so the caller gets no signal that
                        // the host was created.
                        super.onSuccess(resp);
                    }

                });
    }

    @Override
    public void loadStationDetail(HashMap<String, Object> map) {
        // The map is sent unchanged; this method adds no keys and checks none.
        ApiHelper.getCommonApi().getStationDetail(map)
                .f(ResponseTransformer.create())
                .f(((StationDetailActivityContract.View) view).loadTransformer())
                .b(new RespObserver<Resp<StationDetailBean>>(false) {

                    @Override
                    public void onSuccess(Resp<StationDetailBean> resp) {
                        super.onSuccess(resp);
                        // When the data is null, showStationDetail is not called.
                        if (resp.getData() != null) {
                            ((StationDetailActivityContract.View) view).showStationDetail(resp.getData());
                        }
                    }

                });
    }

    @Override
    public void loadStationPrices(String shopId) {
        ApiHelper.getCommonApi().getStationPrices(shopId)
                .f(ResponseTransformer.create())
                .f(((StationDetailActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<List<StationPriceBean>>>() {

                    @Override
                    public void onSuccess(Resp<List<StationPriceBean>> resp) {
                        super.onSuccess(resp);
                        // Only a non-null price list reaches showStationPrices, and an empty one
                        // still does.
                        if (resp.getData() != null) {
                            ((StationDetailActivityContract.View) view).showStationPrices(resp.getData());
                        }
                    }

                });
    }
}
