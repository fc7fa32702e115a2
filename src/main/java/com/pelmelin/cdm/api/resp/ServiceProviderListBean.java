package com.pelmelin.cdm.api.resp;

/**
 * A charging operator of the hot list: how many activities it runs and how much it is used.
 */
public class ServiceProviderListBean {

    private int id;
    private String code;
    private String name;
    private String logo;
    private int activityNumber;
    private int hotNumber;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public int getActivityNumber() {
        return activityNumber;
    }

    public int getHotNumber() {
        return hotNumber;
    }
}
