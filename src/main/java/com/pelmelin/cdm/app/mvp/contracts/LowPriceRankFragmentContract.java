package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

/**
 * Ranking contract; stations are filtered by city, fuel type and area code.
 */
public interface LowPriceRankFragmentContract {
    interface View extends IBaseView{
        /**
         * The first argument is the area code to mark as current among the listed ones.
         */
        void showAreaCodes(String areaCode, List<AreaCodeListBean> areaCodeListBeanList);

        void showLowPriceStations(List<StationBean> stationBeanList);

        /**
         * Ends the loading state whether the load succeeded or failed.
         */
        void finishLoading();

        void showErrorMessage(String msg);

        /**
         * Shown when the filtered ranking returns no stations.
         */
        void showEmptyView();
    }

    interface Presenter extends IBasePresenter<LowPriceRankFragmentContract.View> {
        void requestRankByArea(String areaCode);

        void requestRankingFilter(String cityCode, String fuelType, String sortType);

        /**
         * When reset is true the ranking starts over rather than adding to the shown list.
         */
        void requestLowPriceRank(String cityCode, String fuelType, String areaCode, boolean reset);
    }
}
