/*
 * One operator's activity as the server sends it, read only through getters.
 */
package com.pelmelin.cdm.api.resp;

/**
 * An activity of one charging operator.
 */
public class ServiceProviderActvieListBean {

    private String id;
    /**
     * A string here, while the type of ActiveListBean.RecordsBean is an int, so the two cannot be
     * compared directly.
     */
    private String type;
    private String title;
    private String subtitle;
    private String picture;
    private String time;
    private boolean isEnd;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPicture() {
        return picture;
    }

    public String getTime() {
        return time;
    }

    /**
     * Reports the isEnd field.
     */
    public boolean isIsEnd() {
        return isEnd;
    }
}
