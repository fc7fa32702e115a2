/*
 * Loads the banner list from the common API and passes it to the view. The request goes through
 * ResponseTransformer, the view's bindToLife transformer and then SchedulersIoMainTransformer, in
 * that order, before the observer subscribes.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.BannerBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.ActiveHomeFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class ActiveHomeFragmentPresenter extends BasePresenter<ActiveHomeFragmentContract.View> implements ActiveHomeFragmentContract.Presenter {

    @Override
    public void loadBanners() {
        ApiHelper.getCommonApi().getBannerList()
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLife())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<BannerBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<BannerBean>> resp) {
                        super.onSuccess(resp);
                        // Only a non-null, non-empty list reaches showBanners; an empty or missing
                        // list makes no view call, and no onError override here adds one either.
                        if (resp.getData() != null && !resp.getData().isEmpty()) {
                            mView.showBanners(resp.getData());
                        }
                    }
                });
    }

}
