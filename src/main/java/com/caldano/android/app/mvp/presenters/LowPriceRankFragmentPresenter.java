/*
 * Serves three requests for the view: a station list by area code, active flag and sort type, a
 * list of area codes under a given code, and a city name looked up from a code, keyword and fuel
 * type. Each runs through ResponseTransformer and one of the view's transformers, then maps its
 * result to a view call. When data is missing, the fallbacks are an empty list, a toast or
 * showNoData.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.resp.AreaCodeListBean;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationBean;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.LowPriceRankFragmentContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.Config;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import java.util.ArrayList;
import java.util.List;

public class LowPriceRankFragmentPresenter extends BasePresenter<LowPriceRankFragmentContract.View> implements LowPriceRankFragmentContract.Presenter {

    @Override
    public void loadLowPriceStations(String areaCode, String active, String sortType, boolean isShowPBar) {
        // isShowPBar picks the chain: true uses bindToLifeWithLoading alone, and false uses
        // bindToLife followed by SchedulersIoMainTransformer, which is how the other presenters
        // pair these transformers.
        ApiHelper.getCommonApi().getLowPriceStations(areaCode, active, sortType)
                .compose(ResponseTransformer.create())
                .compose(in -> isShowPBar ? in.compose(mView.bindToLifeWithLoading()) : in.compose(mView.bindToLife()).compose(SchedulersIoMainTransformer.create()))
                .subscribe(new RespObserver<Resp<List<StationBean>>>(false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // hideLoading runs on both error and success, whichever transformer chain
                        // was chosen.
                        mView.hideLoading();
                    }

                    @Override
                    public void onSuccess(Resp<List<StationBean>> resp) {
                        super.onSuccess(resp);
                        mView.hideLoading();
                        // A null payload is replaced by an empty list, so showStations is never
                        // passed null.
                        mView.showStations(resp.getData() == null ? new ArrayList<>() : resp.getData());
                    }
                });
    }

    @Override
    public void loadAreaCodes(String areaCode) {
        ApiHelper.getCommonApi().getAreaCodeList(areaCode)
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLifeWithProgress())
                .subscribe(new RespObserver<Resp<List<AreaCodeListBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<AreaCodeListBean>> listResp) {
                        super.onSuccess(listResp);
                        // A null response, null data or an empty list each end in the toast
                        // instead of a view call, so showAreaCodes only ever receives at least one
                        // entry.
                        if (listResp == null || listResp.getData() == null || listResp.getData().isEmpty()) {
                            Config.getInstance().getToastHelper().show("查询失败,请重试");
                        } else {
                            // The requested areaCode is passed back to the view along with the
                            // results.
                            mView.showAreaCodes(areaCode, listResp.getData());
                        }
                    }

                });
    }

    @Override
    public void filterStations(String code, String keyword, String fuelType) {
        // This calls getCityName with the code, keyword and fuel type, and the result is a single
        // string, not a station list.
        ApiHelper.getCommonApi().getCityName(code, keyword, fuelType)
                .compose(ResponseTransformer.create())
                .compose(mView.bindToLifeWithProgress())
                .subscribe(new RespObserver<Resp<String>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Errors and null data both end in showNoData, so a completed request
                        // reaches either showCityName or showNoData.
                        mView.showNoData();
                    }

                    @Override
                    public void onSuccess(Resp<String> stringResp) {
                        super.onSuccess(stringResp);
                        if (stringResp.getData() != null) {
                            mView.showCityName(stringResp.getData());
                        } else {
                            mView.showNoData();
                        }
                    }

                });
    }

}
