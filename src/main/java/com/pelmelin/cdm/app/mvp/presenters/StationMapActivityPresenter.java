/*
 * The station list passes ResponseTransformer, the view's lifecycle binding and the IO-to-main
 * transformer. A RespObserver then hands non-null data to the view as markers.
 */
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
 * Requests the station markers of one app within one area, by area code and app code.
 */
public class StationMapActivityPresenter extends BasePresenter<StationMapActivityContract.View> implements StationMapActivityContract.Presenter {
    @Override
    public void requestStationMap(String areaCode, String appCode) {
        // areaCode comes first and appCode second, in the order selectStationMap takes them.
        ApiHelper.getApi().selectStationMap(areaCode, appCode).compose(ResponseTransformer.<List<StationMapBean>>create())
                 .compose(view.bindToLifecycle())
                 .compose(SchedulersIoMainTransformer.<Resp<List<StationMapBean>>>create())
                 .subscribe(new RespObserver<Resp<List<StationMapBean>>>(false) {
                     @Override
                     public void onSuccess(Resp<List<StationMapBean>> listResp) {
                         super.onSuccess(listResp);
                        // Missing data makes no view call. An empty list is still passed on.
                        if(listResp.getData() != null){
                            view.showStationMarkers(listResp.getData());
                        }
                     }

                     @Override
                     public void onError(Throwable e) {
                         // Error handling is left to RespObserver, and the view is not told of a
                         // failure.
                         super.onError(e);
                     }
                 });
    }
}
