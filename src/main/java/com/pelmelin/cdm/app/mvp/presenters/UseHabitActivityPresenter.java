/*
 * Saves the user's usage habit and reads it back through the user info endpoint. A save echoes the
 * caller's values to the view once the server accepts them. A read hands the UserInfoBean, or null
 * on error, to showHabitUserInfo.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.UseHabitReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.UserInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.UseHabitActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class UseHabitActivityPresenter extends BasePresenter<UseHabitActivityContract.View> implements UseHabitActivityContract.Presenter {
    @Override
    public void saveUseHabit(String habit, int habitId) {
        // The habit text and its id go out together in one request.
        UseHabitReq req = new UseHabitReq(habit, habitId);
        ApiHelper.getApi().updateUsageHabits(req).compose(ResponseTransformer.<Object>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> objectResp) {
                        super.onSuccess(objectResp);
                        // The view gets the values the caller sent. No data from the response is
                        // used.
                        view.showHabitSelection(habit, habitId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed save makes no view call.
                        super.onError(e);
                    }
                });
    }

    @Override
    public void requestUserHabit() {
        ApiHelper.getApi().findUserInfo().compose(ResponseTransformer.<UserInfoBean>create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<UserInfoBean>>() {
                    @Override
                    public void onSuccess(Resp<UserInfoBean> userInfoBeanResp) {
                        super.onSuccess(userInfoBeanResp);
                        view.showHabitUserInfo(userInfoBeanResp.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // null stands for failure here. A successful response whose data is null
                        // looks the same to the view.
                        view.showHabitUserInfo(null);
                    }
                });
    }
}
