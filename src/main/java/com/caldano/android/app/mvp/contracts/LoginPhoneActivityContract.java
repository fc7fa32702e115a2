/*
 * The presenter's requestVerifyCode takes a phone string, and the view's only declared callback is
 * startCountdown, which carries no arguments.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface LoginPhoneActivityContract {

    interface View extends IBaseView {
        void startCountdown();
    }

    interface Presenter extends IBasePresenter<View> {
        void requestVerifyCode(String phone);
    }
}
