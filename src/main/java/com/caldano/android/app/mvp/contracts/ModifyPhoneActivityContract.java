/*
 * The presenter's modifyPhone takes a phone and a code. The view's onPhoneModified has no
 * arguments, so the view must keep the new number itself if it needs it.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface ModifyPhoneActivityContract {

    interface View extends IBaseView {
        void onPhoneModified();
    }

    interface Presenter extends IBasePresenter<View> {
        void modifyPhone(String phone, String code);
    }
}
