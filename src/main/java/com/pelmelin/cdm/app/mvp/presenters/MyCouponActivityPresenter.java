/*
 * Loads the user's coupon list once and shows either the list or the empty state; success and
 * failure each end in exactly one of those two view calls.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.MyCouponBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MyCouponActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.List;

public class MyCouponActivityPresenter extends BasePresenter<MyCouponActivityContract.View> implements MyCouponActivityContract.Presenter {

    @Override
    public void requestCoupons() {
        ApiHelper.getApi().findUserCouponCountList()
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<MyCouponBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<MyCouponBean>> resp) {
                        super.onSuccess(resp);
                        // A null list and an empty list are treated alike and both go to
                        // showEmptyCoupons, while a list of, say, 2 coupons is passed on
                        // unchanged.
                        if (resp.getData() != null && !resp.getData().isEmpty()) {
                            view.showCoupons(resp.getData());
                        } else {
                            // Runs only when no coupons were returned.
                            view.showEmptyCoupons();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed request shows the same empty state as a list with no coupons.
                        view.showEmptyCoupons();
                    }
                });
    }
}
