/*
 * Holds a user's profile as a Serializable bean with a nested Serializable tag list. All but one
 * method read or write a single field. The exception, _isLogin, derives a logged-in state from
 * phone and openId using TextUtils.isEmpty, which treats null and zero-length strings alike.
 * Fields left unset keep Java defaults: null for strings and the list, and 0 for ints.
 */
package com.pelmelin.cdm.api.resp;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class UserInfoBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * class changes. Changing this number makes those older streams fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5731694120900880993L;

    private String birthday;
    private String createTime;
    private int id;
    private String imei;
    private int isValid;
    private String nickName;
    private String openId;
    private String phone;
    private String portrait;
    /**
     * sex is a plain int passed through unchanged; no code here maps its values to meanings.
     */
    private int sex;
    private String updateTime;
    private String userId;
    /**
     * Not sent by the profile endpoint: MineFragmentPresenter copies the coupon count in.
     */
    private int userCouponCount;
    /**
     * Stays null when setUserTagList is never called, so callers that iterate it should test for
     * null first. The getter returns the same list object, not a copy.
     */
    private List<UserTagListBean> userTagList;

    public String getBirthday() {
        return birthday;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public String getImei() {
        return imei;
    }

    public int getIsValid() {
        return isValid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Returns 0 until setUserCouponCount runs, since an int field defaults to zero, so a zero
     * cannot be told apart from a count that was never copied in.
     */
    public int getUserCouponCount() {
        return userCouponCount;
    }

    public void setUserCouponCount(int userCouponCount) {
        this.userCouponCount = userCouponCount;
    }

    /**
     * A registered user: WeChat bound (openId) and a phone, the same rule as LoginHelper.isLoggedIn.
     */
    public boolean _isLogin() {
        // Both fields must hold text. A phone with a null or "" openId gives false, as does an
        // openId with no phone; the result is true only when both are non-empty.
        return !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(openId);
    }

    public String getPhone() {
        return phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getSex() {
        return sex;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<UserTagListBean> getUserTagList() {
        return userTagList;
    }

    public void setUserTagList(List<UserTagListBean> userTagList) {
        this.userTagList = userTagList;
    }

    /**
     * Must be Serializable itself because the outer bean holds a List of these. Serializing a
     * UserInfoBean whose list holds a non-serializable element would throw
     * NotSerializableException.
     */
    public static class UserTagListBean implements Serializable{

        private String createTime;
        private int id;
        private int isValid;
        private String sourceType;
        private String tagType;
        private int tagValue;
        private int userId;

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public int getIsValid() {
            return isValid;
        }

        public String getSourceType() {
            return sourceType;
        }

        public String getTagType() {
            return tagType;
        }

        public int getTagValue() {
            return tagValue;
        }

        public int getUserId() {
            return userId;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsValid(int isValid) {
            this.isValid = isValid;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public void setTagType(String tagType) {
            this.tagType = tagType;
        }

        public void setTagValue(int tagValue) {
            this.tagValue = tagValue;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
