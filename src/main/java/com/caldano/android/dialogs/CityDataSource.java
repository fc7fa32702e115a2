/*
 * Serves province, city and district lists from one CitysBean that the common API fetches and a
 * singleton caches. getProvinces2 fetches the data and stores the whole response in cityData.
 * getChildren then finds cities for a level-1 parent and districts for a level-2 parent in that
 * cache. Call getChildren only after getProvinces2 has emitted, because it reads cityData
 * directly.
 */
package com.caldano.android.dialogs;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.resp.CitysBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.dialogs.multilevel.INamedEntity;
import com.caldano.framework.base.mvp.IBaseView;
import com.caldano.framework.common.util.transformers.rx2.ErrorHandlerTransformer;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明:省市区
 */
public class CityDataSource {

    private static final CityDataSource instance = new CityDataSource();
    /**
     * Stays null until getProvinces2 receives a response. After that, provinces are served from
     * memory without a network call.
     */
    private CitysBean cityData = null;

    public static CityDataSource getInstance() {
        return instance;
    }

    //Level 1 取下属城市, 2 取下属县/区
    public Observable<List<INamedEntity>> getChildren(IBaseView baseView, INamedEntity parent) {
        List children = null;
        if (parent instanceof CitysBean.DataBean) {
            CitysBean.DataBean proParent = (CitysBean.DataBean) parent;
            if (proParent.getLevel() == 1) {
                // Keys are the parent id as a string: a province with id 11 looks up
                // getCitys().get("11").
                children = cityData.getCitys().get(String.valueOf(proParent.getId()));
            } else if (proParent.getLevel() == 2) {
                children = cityData.getAreas().get(String.valueOf(proParent.getId()));
            }
        }
        // Any other parent type or level, or a missing key, yields an empty list rather than null.
        if (children == null) {
            children = new ArrayList<>();
        }
        return Observable.just(children);
    }

    public Observable<List<INamedEntity>> getProvinces2(IBaseView baseView) {
        if (cityData != null && cityData.getProvinces() != null) {
            return Observable.just(cityData.getProvinces());
        } else {
            Observable<Resp<CitysBean>> io = ApiHelper.getCommonApi()
                    .getCitys()
                    .compose(ResponseTransformer.create())
                    .compose(SchedulersIoMainTransformer.create());
            // With a null baseView, the stream is returned without lifecycle binding or the
            // error-handling transformer.
            if (baseView != null) {
                io = io.compose(baseView.bindToLifecycle())
                        .compose(ErrorHandlerTransformer.create());
            }
            return io.map(resp -> {
                // Caching happens inside map, so it only occurs when the result is subscribed and
                // a response is emitted.
                cityData = resp.getData();
                return resp.getData().getProvinces();
            });
        }
    }
}
