/*
 * Fetches the banners for a city and a banner location and hands them to the view. The request
 * passes through the response transformer, then the view's lifecycle binding, then the scheduler
 * transformer. The observer shows the banners only when the list holds at least one entry.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.BannerBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.ActiveHomeFragmentContract;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class ActiveHomeFragmentPresenter extends BasePresenter<ActiveHomeFragmentContract.View> implements ActiveHomeFragmentContract.Presenter {
    @Override
    public void requestBanners(String cityCode, APPTYPE.BannerLocationType bannerType) {
        // The banner location is sent as the value of getCode(), not as the enum itself.
        ApiHelper.getApi().getBannerByAreaCode(cityCode, bannerType.getCode())
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<BannerBean>> resp) {
                        super.onSuccess(resp);
                        // With null data or an empty list, showBanners is not called, so the view
                        // is told nothing.
                        if (resp.getData() != null && !resp.getData().isEmpty()) {
                            view.showBanners(resp.getData());
                        }
                    }
                });
    }
}
