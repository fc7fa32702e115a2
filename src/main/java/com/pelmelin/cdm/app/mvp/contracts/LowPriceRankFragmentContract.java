package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

/**
 * Ranking contract: the low-price stations near a position in an area, the area picker's counties
 * and the data to share.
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

        void shareLowPrice(String peakValley);

        /**
         * Shown when the data to share cannot be fetched.
         */
        void showShareDataError();
    }

    interface Presenter extends IBasePresenter<LowPriceRankFragmentContract.View> {
        void requestCounties(String areaCode);

        void requestPeakValley(String stationId, String accountId, String appCode);

        /**
         * When showLoading is true the request shows the loading page; otherwise it is bound to the
         * screen's lifecycle.
         */
        void requestLowPriceRank(String longitude, String latitude, String areaCode, boolean showLoading);
    }
}
