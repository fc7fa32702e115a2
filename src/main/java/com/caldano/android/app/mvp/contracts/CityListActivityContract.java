/*
 * Pairs a presenter's loadCityList with a view that receives all cities at once, grouped into
 * lists under string keys.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.CityBean;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface CityListActivityContract {

    interface View extends IBaseView {
        /**
         * A HashMap does not define its iteration order, so a view that needs the groups in order
         * must sort the keys itself.
         */
        void showCityList(HashMap<String, List<CityBean>> groupCityMap);
    }

    interface Presenter extends IBasePresenter<View> {
        void loadCityList();
    }
}
