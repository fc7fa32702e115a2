/*
 * Groups two lists of rules, activeRuleResList and userCloseRuleResList, each holding its own
 * nested bean type. The two nested types share appCode, id, partakeType, resumeList and ruleName;
 * only UserCloseRuleResListBean adds activeId. All accessors store and return values unchanged,
 * and both lists are null until set.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * 活动通用bean
 */

public class PriceRuleBean {


    /**
     * The lists are stored by reference, so edits made through a returned list change this bean's
     * content.
     */
    private List<ActiveRuleResListBean> activeRuleResList;
    private List<UserCloseRuleResListBean> userCloseRuleResList;

    public List<ActiveRuleResListBean> getActiveRuleResList() {
        return activeRuleResList;
    }

    public List<UserCloseRuleResListBean> getUserCloseRuleResList() {
        return userCloseRuleResList;
    }

    public void setActiveRuleResList(List<ActiveRuleResListBean> activeRuleResList) {
        this.activeRuleResList = activeRuleResList;
    }

    public void setUserCloseRuleResList(List<UserCloseRuleResListBean> userCloseRuleResList) {
        this.userCloseRuleResList = userCloseRuleResList;
    }

    /**
     * Has the same fields as PriceRuleCommonBean apart from that class's isUse flag, but the two
     * are unrelated types, so moving data between them means copying each field.
     */
    public static class UserCloseRuleResListBean {

        private String activeId;
        private String appCode;
        private int id;
        private String partakeType;
        /**
         * resumeList is a list of strings passed through as is; nothing here joins or formats it
         * for display.
         */
        private List<String> resumeList;
        private String ruleName;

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
    }

    /**
     * Unlike UserCloseRuleResListBean, this type has no activeId field, so its entries carry no
     * activity id.
     */
    public static class ActiveRuleResListBean {

        private String appCode;
        private int id;
        private String partakeType;
        private List<String> resumeList;
        private String ruleName;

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
    }
}
