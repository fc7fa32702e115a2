/*
 * Declares a scoring contract: submitScore takes a station id, comment and positive flag,
 * showScoreResult returns the id and flag to the view, and submitComment pairs with showComments.
 */
package com.caldano.android.app.mvp.contracts;

import com.caldano.android.api.resp.StationCommentWrapper;
import com.caldano.framework.base.mvp.IBasePresenter;
import com.caldano.framework.base.mvp.IBaseView;

public interface StationMakeScoreActivityContract {

    interface View extends IBaseView {

        void showScoreResult(int stationId, boolean isPositive);

        void hideProgress();

        void showComments(StationCommentWrapper stationCommentWrapper);
    }

    interface Presenter extends IBasePresenter<View> {

        void submitScore(int stationId, String comment, boolean isPositive);

        void submitComment(boolean isPositive, String id);
    }
}
