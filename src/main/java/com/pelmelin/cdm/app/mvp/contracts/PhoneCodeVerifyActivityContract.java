package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Phone code contract covering SMS or voice codes, resend timing and checking.
 */
public interface PhoneCodeVerifyActivityContract {
    interface View extends IBaseView{
        /**
         * The phone was bound: the cached user gets the number, the bind is reported and the
         * screen closes.
         */
        void onPhoneBound(boolean bound);
        void startCountdown();
        void showVerifyError();
        void onVerifySuccess();
    }

    interface Presenter extends IBasePresenter<PhoneCodeVerifyActivityContract.View> {
        /**
         * Changes the bound number to phone, confirmed by the code.
         */
        void updatePhone(String phone,String code);
        void requestVoiceCode(String phone);
        /**
         * Only the last code sent is checked.
         */
        void verifyPhoneCode(String phone,String code);
        void requestPhoneCode(String phone,String code);
    }
}
