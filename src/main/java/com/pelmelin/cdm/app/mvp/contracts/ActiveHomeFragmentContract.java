/*
 * Pairs a view that displays a list of banner beans with a presenter that requests banners for a
 * city code and a banner location type.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.BannerBean;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface ActiveHomeFragmentContract {
    interface View extends IBaseView{
        void showBanners(List<BannerBean> bannerBeans);
    }

    interface Presenter extends IBasePresenter<ActiveHomeFragmentContract.View> {
        void requestBanners(String cityCode, APPTYPE.BannerLocationType type);
    }
}
