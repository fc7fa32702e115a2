/*
 * Fetches a map of city lists keyed by string from the common API, shows it, and then caches it
 * through CityListHelper. The chain uses the view's bindToLifeWithLoading transformer and adds no
 * SchedulersIoMainTransformer.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.CityBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.CityListActivityContract;
import com.caldano.android.utils.CityListHelper;
import com.caldano.framework.base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class CityListActivityPresenter extends BasePresenter<CityListActivityContract.View> implements CityListActivityContract.Presenter {

    @Override
    public void loadCityList() {
        ApiHelper.getCommonApi()
                .getCityList()
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLifeWithLoading())
                .subscribe(new RespObserver<Resp<HashMap<String, List<CityBean>>>>(false) {
                    @Override
                    public void onSuccess(Resp<HashMap<String, List<CityBean>>> resp) {
                        super.onSuccess(resp);
                        if (resp.getData() != null) {
                            // The view is updated before the cache is written, and neither happens
                            // when data is null, so a null payload leaves any earlier cache in
                            // place.
                            mView.showCityList(resp.getData());
                            // 缓存城市列表
                            CityListHelper.getInstance().cacheCityList(resp.getData());
                        }
                    }
                });
    }

}
