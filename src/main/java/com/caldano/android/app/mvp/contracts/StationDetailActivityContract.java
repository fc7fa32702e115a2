/*
 * Declares a contract whose presenter loads a detail from a key-value map and a price list by
 * station id, each delivered through its own view method; createHost takes a request and has no
 * matching view callback.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.req.CreateHostReq;
import com.caldano.android.api.resp.StationDetailBean;
import com.caldano.android.api.resp.StationPriceBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface StationDetailActivityContract {

    interface View extends IBaseView {

        void showStationDetail(StationDetailBean stationDetailBean);

        void showStationPrices(List<StationPriceBean> list);

    }

    interface Presenter extends IBasePresenter<View> {

        void loadStationDetail(HashMap<String, Object> map);

        void loadStationPrices(String stationId);

        void createHost(CreateHostReq createHostReq);

    }

}
