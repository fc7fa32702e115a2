/*
 * Request body pairing comment text with a station id, both plain strings with getters and
 * setters; BaseReq gives it a JSON toString.
 */
package com.pelmelin.cdm.api.req;

public class CommentTextReq extends BaseReq{

    private String comment;
    private String stationId;

    public String getComment() {
        return comment;
    }

    public String getStationId() {
        return stationId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
