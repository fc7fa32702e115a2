/*
 * Loads a service provider's detail page from two requests: the station's active list and one page
 * of provider detail, each given Schedulers.b(). A two-argument lambda builds a
 * ServerProviderWrapper from their responses. The detail response decides the outcome and the
 * active list is optional. The built value passes through the view's loadTransformer() and reaches
 * showServerProvider in a SimpleObserver.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.ServerProviderWrapper;
import com.caldano.android.app.mvp.contracts.ServerProviderDetailActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.compat.rx2.SimpleObserver;
import com.caldano.framework.common.error.CodeException;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class ServerProviderDetailActivityPresenter extends BasePresenter<ServerProviderDetailActivityContract.View> implements ServerProviderDetailActivityContract.Presenter {


    @Override
    public void loadServerProvider(String serverId, int pageNum, String stationId) {

        Observable.R(
                ApiHelper.getCommonApi().getActiveList(stationId).L(Schedulers.b()),
                ApiHelper.getCommonApi().getServerProviderDetail(pageNum, serverId).L(Schedulers.b()),
                (resp, resp1) -> {

                    // The detail is required; the active list is only added when it loaded
                    if (resp1 == null || resp1.getData() == null) {
                        // Returns null when the detail response or its data is missing.
                        return null;
                    }

                    // No ResponseTransformer is applied to either request, so success is checked
                    // here with isSuccess(); detail data with a failed status goes to the else
                    // branch as a CodeException instead of a partial page.
                    if (resp1.isSuccess()) {
                        ServerProviderWrapper wrapper = new ServerProviderWrapper();
                        wrapper.setDetail(resp1.getData());

                        // A failed or absent active list is left unset on the wrapper, and the
                        // detail alone is returned.
                        if (resp == null || !resp.isSuccess()) {
                            return wrapper;
                        }

                        wrapper.setActvieList(resp.getData());
                        return wrapper;
                    } else {
                        // The numeric code becomes a string by concatenation, e.g. code 404 gives
                        // "404", and the server message goes with it.
                        throw new CodeException("" + resp1.getCode(), resp1.getMessage());
                    }
                })
                .f(((ServerProviderDetailActivityContract.View) view).loadTransformer())
                .b(new SimpleObserver<ServerProviderWrapper>() {
                    @Override
                    public void onNext(ServerProviderWrapper wrapper) {
                        super.onNext(wrapper);
                        // The null check keeps showServerProvider from receiving null.
                        if (wrapper != null) {
                            ((ServerProviderDetailActivityContract.View) view).showServerProvider(wrapper);
                        }
                    }
                });


    }

}
