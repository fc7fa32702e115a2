package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Navigation end page contract; loads the hot station ids and the station detail.
 */
public interface NavEndPageActivityContract {
    interface View extends IBaseView{
        /**
         * Hot station ids near the current position; null on error.
         */
        void showStationIds(List<Integer> ids);
        void showStationDetail(StationDetailBean stationDetailBean);
    }

    interface Presenter extends IBasePresenter<NavEndPageActivityContract.View> {
        /**
         * Coordinates are passed as strings, not numbers.
         */
        void requestHotStationIds(String longitude,String latitude,String cityCode);
        void requestStationDetail(HashMap<String, Object> params);
    }
}
