/*
 * A request body filled field by field through its setters, on top of whatever BaseReq carries.
 */
package com.pelmelin.cdm.api.req;

/**
 * Reports that a pop-up message was shown (type 1) or clicked (type 2).
 */
public class ADShowSenderReq extends BaseReq {

    private String id;
    private String activityId;
    /**
     * An int, so a request whose type is never set holds 0, which is neither shown nor clicked.
     */
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
