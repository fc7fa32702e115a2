package com.pelmelin.cdm.api.req;

/**
 * Request body for a comment with pictures on one station; imgUrl holds the uploaded picture urls.
 */
public class CommentTextImageReq extends BaseReq {

    private String comment;
    private String imgUrl;
    private String stationId;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
