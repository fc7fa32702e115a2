package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Phone code contract covering SMS or voice codes, resend timing and checking.
 */
public interface PhoneCodeVerifyActivityContract {
    interface View extends IBaseView{
        /**
         * Disabled while a countdown runs so codes are not resent too often.
         */
        void setSendButtonEnabled(boolean enabled);
        void startCountdown();
        void showVerifyError();
        void onVerifySuccess();
    }

    interface Presenter extends IBasePresenter<PhoneCodeVerifyActivityContract.View> {
        /**
         * The type string selects which flow the phone is checked for.
         */
        void checkPhoneRegistered(String type,String phone);
        void requestVoiceCode(String phone);
        /**
         * Only the last code sent is checked.
         */
        void verifyPhoneCode(String phone,String lastCode);
        void requestPhoneCode(String type,String phone);
    }
}
