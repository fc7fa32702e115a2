/*
 * Declares a contract whose presenter loads recommended stations from a parameter map with a
 * loading flag, while the view shows the list or hides its progress.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.StationBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;
import java.util.Map;

public interface StationRecommendFragmentContract {

    interface View extends IBaseView {

        void hideProgress();

        void showRecommendStations(List<StationBean> list);

    }

    interface Presenter extends IBasePresenter<View> {

        void loadRecommendStations(Map<String, Object> map, boolean loading);

    }

}
