/*
 * Loads the recommended station ids for a location and the detail of one station for the view.
 * requestHotStationIds answers the view on both success and failure, passing the id list or null.
 * requestStationDetail calls the view only when detail data is present. ResultIgnoringObserver is
 * a RespObserver that drops the response data.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.NavEndPageActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.HashMap;
import java.util.List;

public class NavEndPageActivityPresenter extends BasePresenter<NavEndPageActivityContract.View> implements NavEndPageActivityContract.Presenter {


    /**
     * Longitude, latitude and city code go to getTopRecommendedStationIds, the same call that
     * NearbyFragmentPresenter makes.
     */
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
                        // The id list is passed on as received, so showStationIds can get null
                        // here as well as from onError.
                        view.showStationIds(resp.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showStationIds(null);
                    }
                });
    }

    @Override
    public void requestStationDetail(HashMap<String, Object> params) {
        // The params map goes to findStationDetail unchanged; its keys are set by the caller.
        ApiHelper.getApi().findStationDetail(params)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<StationDetailBean>>(false) {
                    @Override
                    public void onSuccess(Resp<StationDetailBean> resp) {
                        super.onSuccess(resp);
                        // A response without detail leaves the view untouched. With no onError
                        // override, a failure is handled only by RespObserver.
                        if (resp.getData() != null) {
                            view.showStationDetail(resp.getData());
                        }
                    }
                });
    }

    /**
     * Only calls RespObserver.onSuccess and never reads the Resp<Object> data.
     */
    static class ResultIgnoringObserver
            extends RespObserver<Resp<Object>> {

        @Override
        public void onSuccess(Resp<Object> resp) {
            super.onSuccess(resp);
        }

    }
}
