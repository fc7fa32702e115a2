/*
 * Loads every city, grouped under string keys into lists, shows them and stores them through
 * CityListHelper. The request passes through the response transformer and then the view's loading
 * transformer. A response with null data leads to neither the display nor the save.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.CityListActivityContract;
import com.pelmelin.cdm.utils.CityListHelper;
import com.pelmelin.framework.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class CityListActivityPresenter extends BasePresenter<CityListActivityContract.View> implements CityListActivityContract.Presenter {
    @Override
    public void requestCityList() {
        // This chain uses loadingTransformer instead of the separate lifecycle and scheduler
        // transformers used elsewhere.
        ApiHelper.getApi().selectAllCity().compose(ResponseTransformer.create()).compose(view.loadingTransformer())
                .subscribe(new RespObserver<Resp<HashMap<String, List<CityBean>>>>(false) {
                    @Override
                    public void onSuccess(Resp<HashMap<String, List<CityBean>>> resp) {
                        super.onSuccess(resp);
                        // Display happens before the save, and both receive the same map object
                        // from the response.
                        if (resp.getData() != null) {
                            view.showCityList(resp.getData());
                            // The helper is fetched through newInstance() at each save rather than
                            // kept in a field of this presenter.
                            CityListHelper.newInstance().saveCityList(resp.getData());
                        }
                    }
                });
    }
}
