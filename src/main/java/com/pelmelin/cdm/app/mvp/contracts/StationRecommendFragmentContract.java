package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

/**
 * Recommendation contract; the caller builds the query params.
 */
public interface StationRecommendFragmentContract {
    interface View extends IBaseView{
        void showRecommendStations(List<StationBean> recommendations);
        void hideRecommendLoading();
    }

    interface Presenter extends IBasePresenter<StationRecommendFragmentContract.View> {
        /**
         * isLoading controls whether a loading state is shown during the request.
         */
        void requestRecommendStations(Map<String, Object> params, boolean isLoading);
    }
}
