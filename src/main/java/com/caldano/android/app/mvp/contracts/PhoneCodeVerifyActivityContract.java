/*
 * The presenter verifies a phone and code, sends a code to a phone, or submits a new phone with
 * its code. The view can start or reset a countdown and is told when verification succeeds.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface PhoneCodeVerifyActivityContract {

    interface View extends IBaseView {
        void startCountdown();

        void resetCountdown();

        void onVerifySuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void verifyPhoneCode(String phone, String code);

        void sendVerifyCode(String phone);

        void submitNewPhone(String phone, String code);
    }
}
