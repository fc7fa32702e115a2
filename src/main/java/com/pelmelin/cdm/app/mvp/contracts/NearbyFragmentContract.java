package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

/**
 * Nearby stations contract: the paged station list and the hot station ids.
 */
public interface NearbyFragmentContract {
    interface View extends IBaseView{
        void showNearStation(NearStationBean data);
        /**
         * Ends the pull-down refresh and the load-more; noMoreData true marks that no more data
         * follows.
         */
        void finishLoadMore(boolean noMoreData);
        void showHotStationIds(List<Integer> ids);
    }

    interface Presenter extends IBasePresenter<NearbyFragmentContract.View> {
        void requestHotStationIds(String longitude, String latitude, String cityCode);
        /**
         * showLoading is true for the first load of an empty list; page selects the result page.
         */
        void requestFilteredNearbyStations(boolean showLoading, String longitude, String latitude, String cityCode, int page);
    }
}
