package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationHomeFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

/**
 * Fetches whether the user is a privilege user and reports it together with the flag the caller
 * passed.
 */
public class StationHomeFragmentPresenter extends BasePresenter<StationHomeFragmentContract.View> implements StationHomeFragmentContract.Presenter {
    @Override
    public void checkPrivilegeUser(boolean rebuildPager) {
        // The check is requested with an empty string as its area code.
        ApiHelper.getApi().isCanUseSdg("").compose(ResponseTransformer.<Boolean>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Boolean>>(false) {
                    @Override
                    public void onSuccess(Resp<Boolean> booleanResp) {
                        super.onSuccess(booleanResp);
                        // The caller's rebuildPager is passed back unchanged, so the view can tell
                        // which check this answer belongs to.
                        view.showPrivilegeUser(booleanResp.getData(), rebuildPager);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the user is reported as not privileged, so the view always gets
                        // one answer per call.
                        view.showPrivilegeUser(false, rebuildPager);
                    }
                });
    }
}
