package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Navigation end page contract; loads a route and posts navigation params.
 */
public interface NavEndPageActivityContract {
    interface View extends IBaseView{
        /**
         * Station ids along the route are sent to the view before details.
         */
        void showStationIds(List<Integer> ids);
        void showStationDetail(StationDetailBean stationDetailBean);
    }

    interface Presenter extends IBasePresenter<NavEndPageActivityContract.View> {
        /**
         * Coordinates are passed as strings, not numbers.
         */
        void requestNavigationRoute(String epPoiId,String latitude,String longitude);
        void submitNavParams(HashMap<String, Object> params);
    }
}
