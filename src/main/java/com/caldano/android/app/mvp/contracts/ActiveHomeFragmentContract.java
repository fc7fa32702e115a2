/*
 * Pairs a view and a presenter for a banner list: the presenter's loadBanners is the only request,
 * and the view's showBanners is the only result callback.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.BannerBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;

public interface ActiveHomeFragmentContract {

    interface View extends IBaseView{
        void showBanners(List<BannerBean> beans);
    }

    interface Presenter extends IBasePresenter<View>{
        //加载广告展示图
        void loadBanners();
    }
}
