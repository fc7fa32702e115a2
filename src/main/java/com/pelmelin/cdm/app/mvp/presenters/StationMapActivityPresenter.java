package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationMapBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationMapActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

/**
 * Requests station markers around a longitude and latitude, passed as strings in that order.
 */
public class StationMapActivityPresenter extends BasePresenter<StationMapActivityContract.View> implements StationMapActivityContract.Presenter {
    @Override
    public void requestStationMap(String lng, String lat) {
        ApiHelper.getApi().selectStationMap(lng, lat).compose(ResponseTransformer.<List<StationMapBean>>create())
                 .compose(view.bindToLifecycle())
                 .compose(SchedulersIoMainTransformer.<Resp<List<StationMapBean>>>create())
                 .subscribe(new RespObserver<Resp<List<StationMapBean>>>(false) {
                     @Override
                     public void onSuccess(Resp<List<StationMapBean>> listResp) {
                         super.onSuccess(listResp);
                        // Null data leaves the markers as they are.
                        if(listResp.getData() != null){
                            view.showStationMarkers(listResp.getData());
                        }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // Errors get only the default handling, so the map keeps its current
                         // markers.
                         super.onError(e);
                     }
                 });
    }
}
