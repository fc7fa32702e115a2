/*
 * Loads the user's info and saves a habit with its frequency, both through ResponseTransformer and
 * view.bindRequest(). Loading always reports to the view, passing null on failure. Saving reports
 * only on success and echoes back the values the caller sent, not anything from the response.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.UseHabitReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.UseHabitActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class UseHabitActivityPresenter extends BasePresenter<UseHabitActivityContract.View> implements UseHabitActivityContract.Presenter {
    @Override
    public void loadUserInfo() {
        ApiHelper.getCommonApi().getUserInfo()
                .compose(ResponseTransformer.create())
                .compose(view.bindRequest())
                .subscribe(new RespObserver<Resp<UserInfoBean>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Null signals a failed load, so showUserInfo must handle a null argument.
                        view.showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(Resp<UserInfoBean> respResp) {
                        super.onSuccess(respResp);
                        view.showUserInfo(respResp.getData());
                    }
                });
    }

    @Override
    public void saveHabit(final String habit, final int frequency) {
        // habit and frequency are final so the success callback can echo them unchanged; saving
        // ("run", 3) shows "run" with 3 once the server accepts it.
        UseHabitReq useHabitReq = new UseHabitReq(habit, frequency);
        ApiHelper.getCommonApi().updateUseHabit(useHabitReq)
                .compose(ResponseTransformer.create())
                .compose(view.bindRequest())
                .subscribe(new RespObserver<Resp<Object>>(){
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Resp<Object> respResp) {
                        super.onSuccess(respResp);
                        view.showSavedHabit(habit, frequency);
                    }
                });
    }
}
