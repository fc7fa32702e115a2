/*
 * The presenter binds a phone number, and the view's only callback signals that the number was
 * bound.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

public interface SetPhoneActivityContract {
    interface View extends IBaseView{
        void onPhoneBound();
    }

    interface Presenter extends IBasePresenter<SetPhoneActivityContract.View> {
        void bindPhone(String phone);
    }
}
