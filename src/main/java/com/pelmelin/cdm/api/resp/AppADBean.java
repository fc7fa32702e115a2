/*
 * Plain data holder for one app ad item: active type, activity id, content string, H5 URL, message
 * type, relation type and show message id, each with a getter and setter. It holds no logic. Int
 * fields read as 0 and strings as null when never set, so a caller cannot tell a missing int from
 * a real 0.
 */
package com.pelmelin.cdm.api.resp;

public class AppADBean {

    private int activeType;
    private String activityId;
    private String contentStr;
    /**
     * The URL is stored as given; nothing here checks that it is well formed.
     */
    private String h5Url;
    private int messageType;
    private int relationType;
    private int showMessageId;

    public int getActiveType() {
        return activeType;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getRelationType() {
        return relationType;
    }

    public int getShowMessageId() {
        return showMessageId;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public void setShowMessageId(int showMessageId) {
        this.showMessageId = showMessageId;
    }
}
