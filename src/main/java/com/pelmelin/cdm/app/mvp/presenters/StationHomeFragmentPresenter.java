package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationHomeFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

/**
 * Fetches the station status and reports it together with the refresh flag the caller passed.
 */
public class StationHomeFragmentPresenter extends BasePresenter<StationHomeFragmentContract.View> implements StationHomeFragmentContract.Presenter {
    @Override
    public void setRefreshing(boolean isRefreshing) {
        // The status is requested with an empty string as its argument.
        ApiHelper.getApi().isCanUseSdg("").compose(ResponseTransformer.<Boolean>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Boolean>>(false) {
                    @Override
                    public void onSuccess(Resp<Boolean> booleanResp) {
                        super.onSuccess(booleanResp);
                        // The caller's isRefreshing is passed back unchanged, so the view can tell
                        // which refresh this answer belongs to.
                        view.showRefreshState(booleanResp.getData(), isRefreshing);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the status is reported as false, so the view always gets one
                        // answer per call.
                        view.showRefreshState(false, isRefreshing);
                    }
                });
    }
}
