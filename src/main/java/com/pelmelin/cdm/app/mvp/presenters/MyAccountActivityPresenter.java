package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.BirthdayReq;
import com.pelmelin.cdm.api.req.SexReq;
import com.pelmelin.cdm.api.req.UserHeaderReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.MyAccountActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;

/**
 * Presenter for account fields; each method sends one update and reports the submitted value back
 * to the view on success.
 */
public class MyAccountActivityPresenter extends BasePresenter<MyAccountActivityContract.View> implements MyAccountActivityContract.Presenter {


    /**
     * Updates the birthday; the view gets the same birthday string that was sent.
     */
    @Override
    public void updateBirthday(String birthday) {
        BirthdayReq req = new BirthdayReq(birthday);
        ApiHelper.getApi().updateBirthday(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        view.showBirthday(birthday);
                    }
                });
    }

    @Override
    public void logout() {
        // Whatever the logout response holds, the view is only told to show the logged-out state.
        ApiHelper.getApi().logout()
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        view.showLoggedOut();
                    }
                });
    }

    /**
     * The int is sent as the sex value; the view receives it back through showSex.
     */
    @Override
    public void updateSex(int sex) {
        SexReq req = new SexReq(sex);
        ApiHelper.getApi().updateSex(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        view.showSex(sex);
                    }
                });
    }

    /**
     * Sends headerUrl as the new avatar; on success the view gets the same URL through
     * showPortrait.
     */
    @Override
    public void updatePortrait(String headerUrl) {
        UserHeaderReq req = new UserHeaderReq(headerUrl);
        ApiHelper.getApi().updateProtarit(req)
                .compose(ResponseTransformer.create())
                .compose(view.bindToLifecycle())
                .subscribe(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        super.onSuccess(resp);
                        view.showPortrait(headerUrl);
                    }
                });
    }
}
