package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Phone change contract; the bound number is checked, then a code is sent to the new one.
 */
public interface ModifyPhoneActivityContract {
    interface View extends IBaseView{
        void onPhoneModified();
    }

    interface Presenter extends IBasePresenter<ModifyPhoneActivityContract.View> {
        void modifyPhone(String oldPhone,String newPhone);
    }
}
