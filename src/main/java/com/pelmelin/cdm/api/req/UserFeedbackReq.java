/*
 * Request body for one feedback entry: area code, relation id, int feedback type, content and
 * pictures, all set by the constructor with no accessors; pictures is a single string.
 */
package com.pelmelin.cdm.api.req;

public class UserFeedbackReq extends BaseReq{

    private String areaCode;
    private String relationId;
    private int feedbackType;
    private String content;
    private String pictures;

    public UserFeedbackReq(String areaCode, String relationId, int feedbackType, String content, String pictures) {
        this.areaCode = areaCode;
        this.relationId = relationId;
        this.feedbackType = feedbackType;
        this.content = content;
        this.pictures = pictures;
    }
}
