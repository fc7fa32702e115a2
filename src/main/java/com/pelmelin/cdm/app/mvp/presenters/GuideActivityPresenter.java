/*
 * Sends the user's usage-habit choices to the server from the guide screen. modifyUserHabits
 * passes the request to the API's updateUsageHabits call, applies the response transformer and
 * then the scheduler transformer, and subscribes a RespObserver.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.ModifyUserHabitsReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.GuideActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

public class GuideActivityPresenter extends BasePresenter<GuideActivityContract.View> implements GuideActivityContract.Presenter {

    @Override
    public void modifyUserHabits(ModifyUserHabitsReq req) {
        ApiHelper.getApi()
                .updateUsageHabits(req)
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Object>>(false) {
                    // Both overrides only defer to RespObserver, so nothing is reported back to
                    // the view and the caller does not wait for the outcome.
                    @Override
                    public void onSuccess(Resp<Object> o) {
                        super.onSuccess(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
