/*
 * Loads an app's detail and its activity list for one area in parallel, and merges them into one
 * ServerProviderWrapper for the view. Both requests are subscribed on the IO scheduler, and zip
 * waits for one item from each before combining them. The result then passes the view's lifecycle
 * binding and the IO-to-main transformer before it reaches a SimpleObserver. NO_DETAIL marks the
 * case with no detail data, and the observer skips it by identity.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.resp.ServerProviderWrapper;
import com.pelmelin.cdm.app.mvp.contracts.ServerProviderDetailActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.compat.rx2.SimpleObserver;
import com.pelmelin.framework.common.error.CodeException;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ServerProviderDetailActivityPresenter extends BasePresenter<ServerProviderDetailActivityContract.View> implements ServerProviderDetailActivityContract.Presenter {
    /**
     * Shared sentinel that onNext compares by reference. RxJava 2 does not allow null items, so
     * the zip function returns this instance instead of null.
     */
    private static final ServerProviderWrapper NO_DETAIL = new ServerProviderWrapper();
    @Override
    public void requestServerProviderDetail(String areaCode, int appId, String appCode) {
        // appCode keys the activity request and appId keys the detail request. areaCode goes to
        // both.
        Observable.zip(ApiHelper.getApi().appDetailFindActivity(appCode, areaCode).subscribeOn(Schedulers.io()), ApiHelper.getApi().findAppDetail(appId, areaCode).subscribeOn(Schedulers.io()), (listResp, detailBeanResp) -> {
            // A detail response with no data yields a placeholder, and the observer below skips the view
            // for it.
            if (detailBeanResp != null && detailBeanResp.getData() != null) {
                // A detail with data but a failing status becomes a CodeException, so zip errors
                // and the view gets no call. A code of 500 becomes the string "500".
                if (!detailBeanResp.isSuccess())
                    throw new CodeException(detailBeanResp.getCode() + "", detailBeanResp.getMessage());
                ServerProviderWrapper wrapper = new ServerProviderWrapper();
                wrapper.setDetail(detailBeanResp.getData());
                // A failed or null activity list is dropped, and the wrapper still carries the
                // detail.
                if (listResp != null && listResp.isSuccess()) {
                    wrapper.setActvieList(listResp.getData());
                }
                return wrapper;
            } else return NO_DETAIL;
        }).compose(view.bindToLifecycle())
         .compose(SchedulersIoMainTransformer.<ServerProviderWrapper>create())
         .subscribe(new SimpleObserver<ServerProviderWrapper>() {
             @Override
             public void onNext(ServerProviderWrapper serverProviderWrapper) {
                super.onNext(serverProviderWrapper);
                // The placeholder means the detail data was missing, so nothing is shown.
                if(serverProviderWrapper != null && serverProviderWrapper != NO_DETAIL){
                    view.showServerProviderDetail(serverProviderWrapper);
                }
             }
         });

    }
}
