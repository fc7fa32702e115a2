package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

/**
 * Nearby stations contract with plain and filtered requests.
 */
public interface NearbyFragmentContract {
    interface View extends IBaseView{
        void showNearStation(NearStationBean data);
        /**
         * Lets the presenter turn pull-to-refresh on or off during loads.
         */
        void setRefreshEnabled(boolean enabled);
        void showNearbyStationIds(List<Integer> items);
    }

    interface Presenter extends IBasePresenter<NearbyFragmentContract.View> {
        void requestNearbyStations(String cityCode, String latitude, String longitude);
        /**
         * With reset true the list restarts; page selects the result page.
         */
        void requestFilteredNearbyStations(boolean reset, String fuelType, String sortType, String areaCode, int page);
    }
}
