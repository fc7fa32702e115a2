/*
 * The presenter loads the user's discount settings and saves a list of chosen rule ids as
 * integers. The view has separate callbacks for an empty result, a filled list and a completed
 * save.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.UserDiscountSettingBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface DiscountSettingActivityContract {
    interface View extends IBaseView{
        void showEmptyDiscountSettings();

        void showDiscountSettings(List<UserDiscountSettingBean> userDiscountSettingBeanList);

        void onSettingSaved();
    }

    interface Presenter extends IBasePresenter<DiscountSettingActivityContract.View> {
        void loadDiscountSettings();

        void saveDiscountSettings(List<Integer> activeRuleIds);
    }
}
