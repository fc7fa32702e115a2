/*
 * Request body wrapping one station comment id string, set in the constructor and replaceable
 * through its setter.
 */
package com.pelmelin.cdm.api.req;

public class StationCommentIdReq extends BaseReq{

    private String stationCommentId;

    public StationCommentIdReq(String stationCommentId) {
        this.stationCommentId = stationCommentId;
    }

    public String getStationCommentId() {
        return stationCommentId;
    }

    public void setStationCommentId(String stationCommentId) {
        this.stationCommentId = stationCommentId;
    }
}
