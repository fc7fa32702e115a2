/*
 * Holds one user comment on a station, with its image, like state, counters and a list of replies
 * as UserCommentListBean items. The type has no logic: each accessor reads or writes one field, so
 * nothing checks that likeNum agrees with like or that replies belong to this comment. Unset
 * fields keep Java defaults: null for strings and the reply list, 0 for ints, and false for like.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class StationUserDiscussBean {

    private String comment;
    private String createTime;
    private String handleStatus;
    /**
     * id is a String while stationId and userId are ints, so comparing ids across these fields
     * needs a conversion. The nested reply type also keeps its userId as a String.
     */
    private String id;
    private String imgUrl;
    private int isValid;
    /**
     * The accessors are isLike and setLike, so bean-style tools see the property as "like".
     * Changing it does not touch likeNum; any count change has to be made separately through
     * setLikeNum.
     */
    private boolean like;
    private int likeNum;
    private String nickName;
    private String portrait;
    private int stationId;
    private String updateTime;
    private int userId;
    /**
     * Stays null until setUserCommentList runs. The getter returns this same list object, so
     * changes made through it show up in the bean.
     */
    private List<UserCommentListBean> userCommentList;

    public String getComment() {
        return comment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsValid() {
        return isValid;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getStationId() {
        return stationId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public boolean isLike() {
        return like;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setLike(boolean like) {
        this.like = like;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<UserCommentListBean> getUserCommentList() {
        return userCommentList;
    }

    public void setUserCommentList(List<UserCommentListBean> userCommentList) {
        this.userCommentList = userCommentList;
    }

    /**
     * Declared static, so reply objects can be created without an enclosing StationUserDiscussBean
     * instance.
     */
    public static class UserCommentListBean {

        /**
         * Carries two identity pairs, authorId with authorNickName and userId with nickName, each
         * set separately; this type does not check how they relate. Every id here is a String.
         */
        private String authorId;
        private String authorNickName;
        private String comment;
        private String createTime;
        /**
         * isValid is an int here, as in the outer bean, and no code in this type interprets its
         * values.
         */
        private int isValid;
        private String nickName;
        private String updateTime;
        private String userCommentId;
        private String userId;

        public String getAuthorId() {
            return authorId;
        }

        public String getAuthorNickName() {
            return authorNickName;
        }

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUserCommentId() {
            return userCommentId;
        }

        public String getUserId() {
            return userId;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setAuthorNickName(String authorNickName) {
            this.authorNickName = authorNickName;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserCommentId(String userCommentId) {
            this.userCommentId = userCommentId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
