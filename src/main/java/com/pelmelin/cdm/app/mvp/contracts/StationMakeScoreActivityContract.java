package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationCommentWrapper;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Rating contract: score submission and comment loading.
 */
public interface StationMakeScoreActivityContract {
    interface View extends IBaseView{
        void showScoreResult(int score, boolean isSuccess);
        void showStationComments(StationCommentWrapper stationCommentWrapper);
        void onCommentSubmitted();
    }

    interface Presenter extends IBasePresenter<StationMakeScoreActivityContract.View> {
        /**
         * The isEngineSwitch flag is forwarded with the rating.
         */
        void submitScore(int rating, String stationId, boolean isEngineSwitch);
        void submitStationComment(boolean isLoading, String stationId);
    }
}
