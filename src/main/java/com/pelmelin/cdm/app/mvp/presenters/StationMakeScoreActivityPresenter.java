/*
 * Loads a station's score and comment list together, and toggles the like on a single comment. The
 * two load requests run on the IO scheduler, and zip joins them into one StationCommentWrapper.
 * That wrapper passes applyThreadPolicy and reaches a SimpleObserver, which ends loading and shows
 * the result. Toggling picks the add or delete endpoint from the caller's current state.
 */
package com.pelmelin.cdm.app.mvp.presenters;

import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.req.StationCommentIdReq;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationCommentWrapper;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.mvp.contracts.StationMakeScoreActivityContract;
import com.pelmelin.framework.base.mvp.BasePresenter;
import com.pelmelin.framework.common.compat.rx2.SimpleObserver;
import com.pelmelin.framework.common.error.CodeException;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

public class StationMakeScoreActivityPresenter extends BasePresenter<StationMakeScoreActivityContract.View> implements StationMakeScoreActivityContract.Presenter {

    /**
     * Shared by all calls and never filled. It only marks a missing score, so the observer can
     * skip it by reference.
     */
    private static final StationCommentWrapper EMPTY_WRAPPER = new StationCommentWrapper();

    @Override
    public void loadStationComments(final boolean showLoading, String stationId) {
        Observable.zip(ApiHelper.getApi().getStationScore(stationId).subscribeOn(Schedulers.io()), ApiHelper.getApi().selectCommentList(stationId).subscribeOn(Schedulers.io()), (stationCommentScoreBeanResp, stationCommentBeanResp) -> {
            // Missing score data yields an empty placeholder, and the observer then shows nothing
            // but still hides loading.
            if(stationCommentScoreBeanResp != null && stationCommentScoreBeanResp.getData() != null){
                // Status is checked only when data is present. A score with data but a failing
                // status throws CodeException, so onError ends loading and nothing is shown.
                if(!stationCommentScoreBeanResp.isSuccess()){
                    throw new CodeException(stationCommentScoreBeanResp.getCode() + "", stationCommentScoreBeanResp.getMessage());
                }
                StationCommentWrapper wrapper = new StationCommentWrapper();
                wrapper.setScore(stationCommentScoreBeanResp.getData());
                // The comment list is optional: if it failed, the wrapper carries the score alone.
                if(stationCommentBeanResp != null && stationCommentBeanResp.isSuccess()){
                    wrapper.setComment(stationCommentBeanResp.getData());
                }
                return wrapper;
            }else{
                // Returned instead of null because RxJava 2 does not allow null items.
                return EMPTY_WRAPPER;
            }

        }).compose(observable -> applyThreadPolicy(showLoading, observable))
        .subscribe(new SimpleObserver<StationCommentWrapper>() {
            @Override
            public void onNext(StationCommentWrapper stationCommentWrapper) {
                super.onNext(stationCommentWrapper);
                // Loading is hidden before the placeholder check, so it ends even when nothing is shown.
                view.finishCommentsLoading();
                if(stationCommentWrapper != null && stationCommentWrapper != EMPTY_WRAPPER)
                    view.showStationComments(stationCommentWrapper);
            }

            @Override
            public void onError(Throwable e) {
                // Loading also ends on failure, including a CodeException thrown inside the zip
                // function.
                super.onError(e);
                view.finishCommentsLoading();
            }
        });
    }

    /**
     * Picks the thread and lifecycle handling for the caller: with the loading page it uses the
     * view's combined IO/main binding, otherwise a lifecycle binding followed by the IO to main
     * transformer.
     */
    private ObservableSource applyThreadPolicy(boolean showLoading, Observable observable) {
        // With showLoading true, only the lifecycle binding is applied. With false, the IO-to-main
        // switch is added after it. In both cases the zipped sources are already subscribed on IO.
        if(showLoading)
            return observable.compose(view.bindToLifecycle());
        else
            return observable.compose(view.bindToLifecycle())
                             .compose(SchedulersIoMainTransformer.create());
    }

    @Override
    public void toggleCommentLike(final int position, String commentId, final boolean liked) {
        // The request carries only the comment id. The like state comes from the caller's liked
        // flag, not from the server.
        StationCommentIdReq req = new StationCommentIdReq(commentId);
        Observable dataObservable;
        // A comment already liked is unliked, any other is liked, so each call toggles the state.
        if(liked){
            dataObservable = ApiHelper.getApi().deleteCommentLike(req);
        }else{
            dataObservable = ApiHelper.getApi().addCommentLike(req);
        }
        dataObservable.compose(ResponseTransformer.<Object>create())
        .compose(view.bindToLifecycle())
        .subscribe(new RespObserver<Resp<Object>>(){
            @Override
            public void onSuccess(Resp<Object> objectResp) {
                super.onSuccess(objectResp);
                // Reports the flipped state at the position the caller passed. liked true becomes
                // false after a delete, and false becomes true after an add.
                view.showLikeResult(position, !liked);
            }
        });
    }
}
