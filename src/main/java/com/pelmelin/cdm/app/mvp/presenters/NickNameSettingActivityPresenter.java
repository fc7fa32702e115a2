/*
 * Sends a new nickname to the server and tells the view once the update succeeds.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.NickNameReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.NickNameSettingActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

public class NickNameSettingActivityPresenter extends BasePresenter<NickNameSettingActivityContract.View> implements NickNameSettingActivityContract.Presenter {


    @Override
    public void saveNickName(String nickName) {
        // The name is wrapped in NickNameReq as given; no trimming or length check happens here.
        NickNameReq req = new NickNameReq(nickName);
        ApiHelper.getApi().updateNickName(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        // onNickNameSaved receives no data, so the view gets no name back from the
                        // server; a failed update never calls it.
                        view.onNickNameSaved();
                    }
                });
    }
}
