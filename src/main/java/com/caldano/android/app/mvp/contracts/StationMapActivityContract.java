/*
 * Declares a contract in which the presenter takes a latitude and longitude as strings and the
 * view receives the resulting map station list.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.StationMapBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.List;

public interface StationMapActivityContract {

    interface View extends IBaseView {

        void showMapStations(List<StationMapBean> list);

    }

    interface Presenter extends IBasePresenter<View> {

        void loadNearbyStations(String lat, String lon);

    }

}
