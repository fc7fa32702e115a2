/*
 * Groups a list of StationUserDiscussBean entries with one StationScoreBean; both start null and
 * are set independently, so either may be present without the other.
 */
package com.caldano.android.api.resp;

import java.util.List;

public class StationCommentWrapper {

    private List<StationUserDiscussBean> comment;
    private StationScoreBean score;

    public List<StationUserDiscussBean> getComment() {
        return comment;
    }

    public void setComment(List<StationUserDiscussBean> comment) {
        this.comment = comment;
    }

    public StationScoreBean getScore() {
        return score;
    }

    public void setScore(StationScoreBean score) {
        this.score = score;
    }
}
