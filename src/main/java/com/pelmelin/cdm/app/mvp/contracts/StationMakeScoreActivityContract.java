package com.pelmelin.cdm.app.mvp.contracts;

import com.pelmelin.cdm.api.resp.StationCommentWrapper;
import com.pelmelin.framework.base.mvp.IBasePresenter;
import com.pelmelin.framework.base.mvp.IBaseView;

/**
 * Rating contract: comment loading and comment likes.
 */
public interface StationMakeScoreActivityContract {
    interface View extends IBaseView{
        void showLikeResult(int position, boolean liked);
        void showStationComments(StationCommentWrapper stationCommentWrapper);
        void finishCommentsLoading();
    }

    interface Presenter extends IBasePresenter<StationMakeScoreActivityContract.View> {
        /**
         * liked is the comment's current state; the call flips it.
         */
        void toggleCommentLike(int position, String commentId, boolean liked);
        void loadStationComments(boolean showLoading, String stationId);
    }
}
