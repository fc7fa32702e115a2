/*
 * Loads the current user's profile for the view: the common API's getUserInfo request is passed
 * through ResponseTransformer.create() and the view's requestTransformer(), and both outcomes end
 * in a call to showUserInfo.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.UserInfoBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.MineFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class MineFragmentPresenter extends BasePresenter<MineFragmentContract.View> implements MineFragmentContract.Presenter {

    @Override
    public void loadUserInfo() {
        ApiHelper.getCommonApi().getUserInfo()
                .f(ResponseTransformer.create())
                .f(((MineFragmentContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<UserInfoBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((MineFragmentContract.View) view).showUserInfo(null);
                    }

                    @Override
                    public void onSuccess(Resp<UserInfoBean> resp) {
                        super.onSuccess(resp);
                        ((MineFragmentContract.View) view).showUserInfo(resp.getData());
                    }
                });
    }

}
