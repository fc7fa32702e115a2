/*
 * Sends single profile edits for the account screen and updates the view on success. Each update
 * method builds a request object from its argument and sends it through the common API with
 * ResponseTransformer.create() and the view's requestTransformer(). On success it shows the value
 * the caller passed, not anything read from the response. Failures get only RespObserver's default
 * handling, so no show method is called.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.req.BirthdayReq;
import com.caldano.android.api.req.SexReq;
import com.caldano.android.api.req.UserHeaderReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.MyAccountActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;

public class MyAccountActivityPresenter extends BasePresenter<MyAccountActivityContract.View> implements MyAccountActivityContract.Presenter {

    /**
     * The nickname is sent through the birthday request type and endpoint. The view gets the
     * passed value back as the birthday, not a server echo.
     */
    @Override
    public void updateNickName(final String nickName) {
        // nickName is final so the success callback can still read it when the request completes.
        BirthdayReq req = new BirthdayReq(nickName);
        ApiHelper.getCommonApi().updateBirthday(req)
                .f(ResponseTransformer.create())
                .f(((MyAccountActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((MyAccountActivityContract.View) view).showBirthday(nickName);
                    }
                });

    }

    @Override
    public void loadAccountInfo() {

        // The response body is never read here; success only triggers the view's showLoading.
        ApiHelper.getCommonApi().loadAccountInfo()
                .f(ResponseTransformer.create())
                .f(((MyAccountActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((MyAccountActivityContract.View) view).showLoading();
                    }
                });

    }

    @Override
    public void updateGender(final int gender) {
        // gender goes straight into SexReq with no range check, so any int the caller passes
        // reaches the server and, on success, showGender.
        SexReq req = new SexReq(gender);
        ApiHelper.getCommonApi().updateSex(req)
                .f(ResponseTransformer.create())
                .f(((MyAccountActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        ((MyAccountActivityContract.View) view).showGender(gender);
                    }
                });
    }

    /**
     * The birthday goes through the user header request type and endpoint. On success the same
     * string is shown as the avatar.
     */
    @Override
    public void updateBirthday(final String birthday) {
        // birthday is sent as given, with no format check in this method.
        UserHeaderReq req = new UserHeaderReq(birthday);
        ApiHelper.getCommonApi().updateUserHeader(req)
                .f(ResponseTransformer.create())
                .f(((MyAccountActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // showNickName receives the birthday argument unchanged; the response body
                        // is not read.
                        super.onSuccess(resp);
                        ((MyAccountActivityContract.View) view).showNickName(birthday);
                    }
                });
    }

}
