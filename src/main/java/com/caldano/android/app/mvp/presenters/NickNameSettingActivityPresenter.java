/*
 * Saves a new nickname by building a NickNameReq and sending it to the common API's updateNickName
 * with ResponseTransformer.create() and the view's requestTransformer(), then calling
 * onNickNameSaved on success.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.NickNameReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.NickNameSettingActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class NickNameSettingActivityPresenter extends BasePresenter<NickNameSettingActivityContract.View> implements NickNameSettingActivityContract.Presenter {

    @Override
    public void saveNickName(final String nickName) {
        // The nickname is sent exactly as passed, with no trimming or length check here.
        NickNameReq req = new NickNameReq(nickName);
        ApiHelper.getCommonApi().updateNickName(req)
                .f(ResponseTransformer.create())
                .f(((NickNameSettingActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // onNickNameSaved takes no argument, so the view must already hold the
                        // text it sent; on failure it is not called.
                        super.onSuccess(resp);
                        ((NickNameSettingActivityContract.View) view).onNickNameSaved();
                    }
                });

    }

}
