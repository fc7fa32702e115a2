/*
 * Bundles a station's list of user comments with its score record; both are plain references, null
 * until set and returned without copying.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class StationCommentWrapper {

    private List<StationUserDiscussBean> comment;
    private StationScoreBean score;

    public List<StationUserDiscussBean> getComment() {
        return comment;
    }

    public StationScoreBean getScore() {
        return score;
    }

    public void setComment(List<StationUserDiscussBean> comment) {
        this.comment = comment;
    }

    public void setScore(StationScoreBean score) {
        this.score = score;
    }
}
