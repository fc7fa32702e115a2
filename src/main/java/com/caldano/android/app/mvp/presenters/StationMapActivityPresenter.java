/*
 * Loads stations near a latitude and longitude for a map screen and shows them with
 * showMapStations. The request uses ResponseTransformer.create(), the view's requestTransformer()
 * and a RespObserver built with false.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationMapBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.StationMapActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

import java.util.List;

public class StationMapActivityPresenter extends BasePresenter<StationMapActivityContract.View> implements StationMapActivityContract.Presenter {

    @Override
    public void loadNearbyStations(String lat, String lng) {
        // lat and lng are passed as strings exactly as given, with no parsing or range check here.
        ApiHelper.getCommonApi().getNearbyStations(lat, lng)
                .f(ResponseTransformer.create())
                .f(((StationMapActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<List<StationMapBean>>>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<List<StationMapBean>> resp) {
                        super.onSuccess(resp);
                        // A null list is skipped, but an empty list is still passed to the view.
                        if (resp.getData() != null) {
                            ((StationMapActivityContract.View) view).showMapStations(resp.getData());
                        }
                    }
                });
    }

}
