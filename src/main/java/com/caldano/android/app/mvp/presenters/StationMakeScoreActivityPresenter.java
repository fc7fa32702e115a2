/*
 * Handles a station rating screen: submitting or updating a score, and loading the station's score
 * together with its comments. submitScore picks the common API's updateScore or submitScore by
 * isUpdate and reports back with showScoreResult. submitComment runs the score and comment
 * requests side by side, builds a StationCommentWrapper from their responses in one lambda, and
 * picks its view transformers by fromCache before calling showComments. hideProgress is called on
 * both the error and result paths of that load.
 */
package com.caldano.android.app.mvp.presenters;

import com.caldano.android.api.ApiHelper;
import com.caldano.android.api.RespObserver;
import com.caldano.android.api.apis.CommonApi;
import com.caldano.android.api.req.StationCommentIdReq;
import com.caldano.android.api.resp.Resp;
import com.caldano.android.api.resp.StationCommentWrapper;
import com.caldano.android.api.transformers.ResponseTransformer;
import com.caldano.android.app.mvp.contracts.StationMakeScoreActivityContract;
import com.caldano.framework.base.mvp.BasePresenter;
import com.caldano.framework.common.compat.rx2.SimpleObserver;
import com.caldano.framework.common.error.CodeException;
import com.caldano.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class StationMakeScoreActivityPresenter extends BasePresenter<StationMakeScoreActivityContract.View> implements StationMakeScoreActivityContract.Presenter {

    @Override
    public void submitScore(final int score, String commentId, final boolean isUpdate) {
        // Only the comment id goes into the request; the score argument is not sent and is used
        // only for the view callback.
        StationCommentIdReq req = new StationCommentIdReq(commentId);
        CommonApi commonApi = ApiHelper.getCommonApi();
        // isUpdate true selects updateScore and false selects submitScore; both share the request
        // object and the callback below.
        Observable<Resp<Object>> observable = isUpdate ? commonApi.updateScore(req) : commonApi.submitScore(req);
        observable
                .f(ResponseTransformer.create())
                .f(((StationMakeScoreActivityContract.View) view).requestTransformer())
                .b(new RespObserver<Resp<Object>>() {
                    @Override
                    public void onSuccess(Resp<Object> resp) {
                        // The second argument is !isUpdate, so a new submission passes true and an
                        // update passes false.
                        super.onSuccess(resp);
                        ((StationMakeScoreActivityContract.View) view).showScoreResult(score, !isUpdate);
                    }
                });

    }

    @Override
    public void submitComment(final boolean fromCache, String stationId) {

        // This method sends nothing of its own; it requests the score and the comments for
        // stationId, each given Schedulers.b().
        Observable
                .R(
                    ApiHelper.getCommonApi().getStationScore(stationId).L(Schedulers.b()),
                    ApiHelper.getCommonApi().getStationComments(stationId).L(Schedulers.b()),
                        (resp, resp1) -> {
                            // The score is required; comments are only added when they loaded
                            if (resp == null || resp.getData() == null) {
                                // Returns null when the score response or its data is missing.
                                return null;
                            }

                            // No ResponseTransformer is applied to these two requests, so success
                            // is checked here with isSuccess(); a failed score becomes a
                            // CodeException in the else branch.
                            if (resp.isSuccess()) {
                                StationCommentWrapper wrapper = new StationCommentWrapper();
                                wrapper.setScore(resp.getData());

                                // A failed or absent comment response leaves the comments unset
                                // and returns the score alone.
                                if (resp1 == null || !resp1.isSuccess()) {
                                    return wrapper;
                                }

                                wrapper.setComment(resp1.getData());
                                return wrapper;
                            } else {
                                // The code is turned into a string by concatenation, e.g. code 500
                                // gives "500", and the server message goes with it.
                                throw new CodeException("" + resp.getCode(), resp.getMessage());
                            }
                        })
                .f(observable -> {
                    // The lifecycle transformer alone needs the schedulers applied separately
                    if (fromCache) {
                        return observable
                                .f(((StationMakeScoreActivityContract.View) view).loadTransformer());
                    } else {
                        return observable
                                .f(((StationMakeScoreActivityContract.View) view).lifecycleTransformer())
                                .f(SchedulersIoMainTransformer.create());
                    }
                })
                .b(new SimpleObserver<StationCommentWrapper>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((StationMakeScoreActivityContract.View) view).hideProgress();
                    }

                    @Override
                    public void onNext(StationCommentWrapper wrapper) {
                        // hideProgress comes before the null check, so the indicator is cleared
                        // even when there is no wrapper to show.
                        super.onNext(wrapper);
                        ((StationMakeScoreActivityContract.View) view).hideProgress();

                        if (wrapper != null) {
                            ((StationMakeScoreActivityContract.View) view).showComments(wrapper);
                        }
                    }
                });

    }

}
