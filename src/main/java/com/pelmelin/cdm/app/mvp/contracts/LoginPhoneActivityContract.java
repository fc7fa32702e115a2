/*
 * The presenter asks for a login code for a phone number, and the view has a callback for when the
 * code has been sent.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface LoginPhoneActivityContract {
    interface View extends IBaseView{
        void onLoginCodeSent();
    }

    interface Presenter extends IBasePresenter<LoginPhoneActivityContract.View> {
        void requestLoginCode(String phone);
    }
}
