/*
 * Presenter fetches low-price stations from string coordinates and a city code, with a showCache
 * flag. It also loads area codes for a city and filters stations by city, area and keyword. The
 * view shows the city name, area codes, stations, a no-data state or an end to loading.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.AreaCodeListBean;
import com.caldano.android.api.resp.StationBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;

public interface LowPriceRankFragmentContract {

    interface View extends IBaseView {
        void showCityName(String cityName);

        void showNoData();

        void hideLoading();

        /**
         * Carries a city code alongside the area list, so the view receives the list together with
         * a code it can check.
         */
        void showAreaCodes(String cityCodeCode, List<AreaCodeListBean> areaCodeList);

        void showStations(List<StationBean> stationList);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadLowPriceStations(String latitude, String lontitude, String cityCode, boolean showCache);

        void loadAreaCodes(String cityCode);

        void filterStations(String cityCode, String areaCode, String keyWord);
    }
}
