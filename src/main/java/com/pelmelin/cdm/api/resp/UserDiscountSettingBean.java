/*
 * One app's discount rules as the server returns them. Each rule's choice is the only value that
 * can change on the client, and only through setIsChoose.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * The discount rules of one app and whether the user chose each.
 */
public class UserDiscountSettingBean {

    private String appName;
    private List<ActiveRuleChooseResponseListBean> activeRuleChooseResponseList;

    public String getAppName() {
        return appName;
    }

    public List<ActiveRuleChooseResponseListBean> getActiveRuleChooseResponseList() {
        return activeRuleChooseResponseList;
    }

    /**
     * One rule with its id, its name and the user's choice.
     */
    public static class ActiveRuleChooseResponseListBean {

        private int id;
        private String ruleName;
        private boolean isChoose;

        public int getId() {
            return id;
        }

        public String getRuleName() {
            return ruleName;
        }

        public boolean isIsChoose() {
            return isChoose;
        }

        /**
         * Changes only this object; nothing here sends the new choice to the server.
         */
        public void setIsChoose(boolean isChoose) {
            this.isChoose = isChoose;
        }
    }
}
