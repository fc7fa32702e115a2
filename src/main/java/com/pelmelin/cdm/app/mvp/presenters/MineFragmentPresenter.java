/*
 * Fetches the signed-in user's profile and coupon count for the view. loadUserInfo sends both
 * requests at once through Observable.zip and merges the count into the profile before one
 * showUserInfo call. requestCouponCount fetches only the count and reports it through
 * showCouponCount. Every path in both methods ends in a single view call, with null or 0 passed
 * from the error handlers, so the view always learns the outcome. The two chains bind differently:
 * loadUserInfo uses bindToLifecycle with a SimpleObserver, while requestCouponCount uses
 * bindUntilDestroy, SchedulersIoMainTransformer and a RespObserver.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MineFragmentContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.compat.rx2.SimpleObserver;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * Presenter for the "mine" tab: loads the user profile merged with a coupon count, and the coupon
 * count alone.
 */
public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Override
    public void loadUserInfo() {
        // Both requests run in parallel on the scheduler from Schedulers.io(); the combiner runs
        // once, after each has emitted one response.
        Observable.zip(
                ApiHelper.getApi().findUserInfo().subscribeOn(Schedulers.io()),
                ApiHelper.getApi().findUserCouponCount().subscribeOn(Schedulers.io()),
                (userInfoBeanResp, couponCount) -> {
                    // The profile response decides the outcome. When it succeeds, its data is
                    // returned, and the coupon count is copied in only if that second response
                    // also succeeded and carried a value. Otherwise the profile keeps whatever
                    // count it already held.
                    if (userInfoBeanResp.isSuccess()) {
                        UserInfoBean data = userInfoBeanResp.getData();
                        if (couponCount.isSuccess() && couponCount.getData() != null) {
                            data.setUserCouponCount((Integer) couponCount.getData());
                        }
                        return data;
                    } else {
                        // 报错了
                        return null;
                    }
                })
                .compose(view.bindToLifecycle())
                .subscribe(new SimpleObserver<UserInfoBean>() {
                    @Override
                    public void onNext(@NotNull UserInfoBean bean) {
                        super.onNext(bean);
                        if (bean != null) {
                            view.showUserInfo(bean);
                        } else {
                            view.showUserInfo(null);
                        }
                    }

                    // A failure of either request or of the combiner arrives here, and the view
                    // gets null, just as in the else branch of onNext.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showUserInfo(null);
                    }
                });
    }

    @Override
    public void requestCouponCount() {
        ApiHelper.getApi().findUserCouponCount()
                .compose(ResponseTransformer.create())
                .compose(view.bindUntilDestroy())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<Integer>>(false) {
                    @Override
                    public void onSuccess(Resp<Integer> resp) {
                        super.onSuccess(resp);
                        // A missing count is shown as 0, and onError below does the same, so
                        // showCouponCount always receives a plain int; for data 3 the view gets 3.
                        int count = 0;
                        if (resp.getData() != null) {
                            count = resp.getData().intValue();
                        }
                        view.showCouponCount(count);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showCouponCount(0);
                    }
                });
    }
}
