package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Phone change contract; the new number is sent together with its code.
 */
public interface ModifyPhoneActivityContract {
    interface View extends IBaseView{
        void onPhoneModified();
    }

    interface Presenter extends IBasePresenter<ModifyPhoneActivityContract.View> {
        void modifyPhone(String phone,String code);
    }
}
