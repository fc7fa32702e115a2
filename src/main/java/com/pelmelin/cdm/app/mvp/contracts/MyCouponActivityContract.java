/*
 * The presenter requests the user's coupons without arguments; the view has one callback for an
 * empty result and another that shows the coupon list.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.MyCouponBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface MyCouponActivityContract {
    interface View extends IBaseView{
        void showEmptyCoupons();
        void showCoupons(List<MyCouponBean> myCouponBeanList);
    }

    interface Presenter extends IBasePresenter<MyCouponActivityContract.View> {
        void requestCoupons();
    }
}
