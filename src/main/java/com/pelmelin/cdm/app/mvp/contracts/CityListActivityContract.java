/*
 * Pairs a view that shows cities, grouped in a map from a title string to that title's city list,
 * with a presenter that requests the list without arguments.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.HashMap;
import java.util.List;

public interface CityListActivityContract {
    interface View extends IBaseView{
        void showCityList(HashMap<String, List<CityBean>> cityTitleMap);
    }

    interface Presenter extends IBasePresenter<CityListActivityContract.View> {
        void requestCityList();
    }
}
