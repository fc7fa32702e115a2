package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Station detail contract: details, prices and hot station ids.
 */
public interface StationDetailActivityContract {
    interface View extends IBaseView{
        void showStationDetail(StationDetailBean stationDetailBean);
        void showStationPrices(List<StationPriceBean> stationPriceBeans);
        void showStationIds(List<Integer> items);
    }

    interface Presenter extends IBasePresenter<StationDetailActivityContract.View> {
        void requestStationPrices(String stationId);
        /**
         * Position and area code are passed as strings and go into the request as they are.
         */
        void requestHotStationIds(String longitude, String latitude, String areaCode);
        /**
         * The params map is sent as given; keys are set by the caller.
         */
        void requestStationDetail(HashMap<String, Object> params);
    }
}
