/*
 * Holds one rule entry with the same fields as PriceRuleBean.UserCloseRuleResListBean plus an
 * isUse flag; the accessors pass values through unchanged.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * 活动通用bean
 */

public class PriceRuleCommonBean {


    /**
     * activeId is a string while id is an int, and the two are stored as separate values.
     */
    private String activeId;
    private String appCode;
    private int id;
    private String partakeType;
    /**
     * Stored by reference and null until set.
     */
    private List<String> resumeList;
    private String ruleName;
    /**
     * Defaults to false. The getter is isUse() and the setter is setUse(boolean), so under
     * JavaBeans naming the property is use, not isUse.
     */
    private boolean isUse;//是否被选中

    public String getActiveId() {
        return activeId;
    }

    public String getAppCode() {
        return appCode;
    }

    public int getId() {
        return id;
    }

    public String getPartakeType() {
        return partakeType;
    }

    public List<String> getResumeList() {
        return resumeList;
    }

    public String getRuleName() {
        return ruleName;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPartakeType(String partakeType) {
        this.partakeType = partakeType;
    }

    public void setResumeList(List<String> resumeList) {
        this.resumeList = resumeList;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public void setUse(boolean use) {
        isUse = use;
    }
}
