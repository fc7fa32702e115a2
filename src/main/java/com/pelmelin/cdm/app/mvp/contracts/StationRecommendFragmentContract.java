/*
 * The presenter requests recommended stations with a free-form parameter map and a loading flag.
 * The view shows the returned list and has a separate callback to hide the recommendation loading
 * indicator.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

public interface StationRecommendFragmentContract {
    interface View extends IBaseView{
        void showRecommendStations(List<StationBean> recommendations);
        void hideRecommendLoading();
    }

    interface Presenter extends IBasePresenter<StationRecommendFragmentContract.View> {
        /**
         * showLoading is true for the first load, while no station is shown yet.
         */
        void requestRecommendStations(Map<String, Object> params, boolean showLoading);
    }
}
