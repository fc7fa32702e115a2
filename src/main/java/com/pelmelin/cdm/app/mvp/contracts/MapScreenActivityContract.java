/*
 * The presenter requests the map filter options for a city code, and the view receives them as a
 * list of filter beans to display.
 */
package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

import java.util.List;

public interface MapScreenActivityContract {
    interface View extends IBaseView{
        void showMapFilters(List<MapFilterBean> mapFilterBeanList);
    }

    interface Presenter extends IBasePresenter<MapScreenActivityContract.View> {
        void requestMapFilter(String cityCode);
    }
}
