/*
 * Plain data holder for one banner record: id and name, type codes, link targets, placement,
 * ordering, a picture string, and create and update audit fields. Every field has a getter and
 * setter and nothing is derived or checked here. Any field that a source leaves out keeps its
 * default of 0 or null.
 */
package com.pelmelin.cdm.api.resp;

public class BannerBean {

    private String activityId;
    private int bannerType;
    /**
     * createTime and updateTime are kept as raw strings; no date parsing or format check happens
     * in this class.
     */
    private String createTime;
    /**
     * createUser and updateUser are ints, so an unset value reads as 0 rather than null.
     */
    private int createUser;
    private String h5Link;
    private int id;
    /**
     * isOnline and isValid are ints, not booleans, so callers compare them against specific codes
     * instead of testing truth.
     */
    private int isOnline;
    private int isValid;
    private int location;
    private String name;
    /**
     * orders is an int with no range or uniqueness rule here, so two banners can share the same
     * value.
     */
    private int orders;
    /**
     * pictures is a single string, not a list, even though the name is plural.
     */
    private String pictures;
    private int skipType;
    private int type;
    private String updateTime;
    private int updateUser;

    public String getActivityId() {
        return activityId;
    }

    public int getBannerType() {
        return bannerType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public String getH5Link() {
        return h5Link;
    }

    public int getId() {
        return id;
    }

    public int getIsOnline() {
        return isOnline;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getLocation() {
        return location;
    }

    public String getName() {
        return name;
    }

    public int getOrders() {
        return orders;
    }

    public String getPictures() {
        return pictures;
    }

    public int getSkipType() {
        return skipType;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }
}
