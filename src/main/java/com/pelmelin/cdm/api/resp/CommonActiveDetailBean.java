/*
 * Describes one activity in detail: its id, name, type code, content text, picture, app code and
 * participation type, plus a list of skip entries. The nested AppSkipTypeResponseListBean pairs a
 * skip type with a link, and the outer bean only holds a list of them. Every accessor stores or
 * returns its value unchanged, with no checks.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * 活动共同详情
 */

public class CommonActiveDetailBean {


    private int activeType;
    private String appCode;
    /**
     * The list reference is stored and returned as given. It is null until set, and any change
     * made through the returned list is visible in this bean.
     */
    private List<AppSkipTypeResponseListBean> appSkipTypeResponseList;
    private String content;
    private int id;
    private String name;
    private String partakeType;
    private String picture;

    public int getActiveType() {
        return activeType;
    }

    public String getAppCode() {
        return appCode;
    }

    public List<AppSkipTypeResponseListBean> getAppSkipTypeResponseList() {
        return appSkipTypeResponseList;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPartakeType() {
        return partakeType;
    }

    public String getPicture() {
        return picture;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAppSkipTypeResponseList(List<AppSkipTypeResponseListBean> appSkipTypeResponseList) {
        this.appSkipTypeResponseList = appSkipTypeResponseList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartakeType(String partakeType) {
        this.partakeType = partakeType;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Declared static so instances can be created without an enclosing CommonActiveDetailBean;
     * both fields are plain strings.
     */
    public static class AppSkipTypeResponseListBean {

        private String skipLink;
        private String skipType;

        public String getSkipLink() {
            return skipLink;
        }

        public String getSkipType() {
            return skipType;
        }

        public void setSkipLink(String skipLink) {
            this.skipLink = skipLink;
        }

        public void setSkipType(String skipType) {
            this.skipType = skipType;
        }
    }
}
