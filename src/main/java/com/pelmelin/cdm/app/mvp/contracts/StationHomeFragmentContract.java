package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Home tab contract: whether the user may use privilege charging, which decides the privilege tab.
 */
public interface StationHomeFragmentContract {
    interface View extends IBaseView{
        /**
         * rebuildPager is passed back as the check was requested with it.
         */
        void showPrivilegeUser(boolean isPrivilegeUser, boolean rebuildPager);
    }

    interface Presenter extends IBasePresenter<StationHomeFragmentContract.View> {
        void checkPrivilegeUser(boolean rebuildPager);
    }
}
