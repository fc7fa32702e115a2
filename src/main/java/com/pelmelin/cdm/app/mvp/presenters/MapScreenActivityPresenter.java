/*
 * Fetches the map filter options for a city and passes them to the view, with the request wrapped
 * by the view's loading transformer.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MapScreenActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

import java.util.List;

public class MapScreenActivityPresenter extends BasePresenter<MapScreenActivityContract.View> implements MapScreenActivityContract.Presenter {
    @Override
    public void requestMapFilter(String cityCode) {
        // The city code is sent as given, with no null or empty check here.
        ApiHelper.getApi().findMapFliter(cityCode)
                .compose(ResponseTransformer.create())
                .compose(view.loadingTransformer())
                .subscribe(new RespObserver<Resp<List<MapFilterBean>>>(false) {
                    @Override
                    public void onSuccess(Resp<List<MapFilterBean>> resp) {
                        super.onSuccess(resp);
                        // Null data skips showMapFilters entirely, while an empty list is still
                        // passed on, so the view must handle zero filters.
                        if (resp.getData() != null) {
                            view.showMapFilters(resp.getData());
                        }
                    }
                });
    }
}
