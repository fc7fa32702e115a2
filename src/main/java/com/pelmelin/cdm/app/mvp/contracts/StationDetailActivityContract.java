package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.api.resp.StationPriceBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

/**
 * Station detail contract: details, prices, related ids and param submission.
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
         * Sizes are passed as strings and go into the request as they are.
         */
        void requestStationComments(String stationId, String commentSize, String pageSize);
        /**
         * The params map is sent as given; keys are set by the caller.
         */
        void submitStationParams(HashMap<String, Object> params);
    }
}
