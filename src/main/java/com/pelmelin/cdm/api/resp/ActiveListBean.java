/*
 * A page of activities as the server returns it. Only the records list has a getter, so this class
 * gives no access to the paging numbers current, pages, size and total. Nothing in the class
 * changes its fields once they are filled.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * One page of activities.
 */
public class ActiveListBean {

    private int current;
    private int pages;
    private int size;
    private int total;
    /**
     * The field has no initial value, so it stays null unless the response fills it. Check it
     * before iterating.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One activity: h5Link opens a web page, type tells the page kind (APPTYPE.ACTIVE_RESULT_TYPE).
     */
    public static class RecordsBean {

        private String id;
        private String title;
        private String subtitle;
        private String picture;
        private String h5Link;
        private int type;
        private boolean isEnd;

        public String getId() {
            return id;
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

        public String getH5Link() {
            return h5Link;
        }

        public int getType() {
            return type;
        }

        /**
         * The getter for the boolean field isEnd, named by putting "is" in front of the field's
         * own name.
         */
        public boolean isIsEnd() {
            return isEnd;
        }
    }
}
