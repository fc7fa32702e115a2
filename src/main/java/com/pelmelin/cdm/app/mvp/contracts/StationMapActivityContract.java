/*
 * The presenter requests the station map data for an area and an app, and the view places the
 * resulting station beans on the map as markers.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationMapBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface StationMapActivityContract {
    interface View extends IBaseView{
        void showStationMarkers(List<StationMapBean> stationBeanList);
    }

    interface Presenter extends IBasePresenter<StationMapActivityContract.View> {
        /**
         * The stations of one app (appCode) within one area (areaCode).
         */
        void requestStationMap(String areaCode, String appCode);
    }
}
