/*
 * Holds the full detail of one station as a mutable object tree: location, contact and timing text
 * at the top, a nested base-info object with fees and phone numbers, and lists of fee activities,
 * power and pile counts, active entries, environment items and image strings. The outer class and
 * every nested class implement Serializable, so the whole graph can pass through Java object
 * serialization as long as each List instance set into it is serializable too. No value is
 * derived; each field has a plain getter and setter, and references stay null until set.
 */
package com.caldano.android.api.resp;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so Java computes one from each
 * class's shape; adding, removing or retyping a field changes it, and bytes written before such a
 * change then fail to read back with InvalidClassException.
 */
public class StationDetailBean implements Serializable {
    private List<ActivityFeeListBean> activityFeeList;
    private String address;
    private String collectId;
    /**
     * Held separately from any list, so nothing here keeps this count equal to the size of a list.
     */
    private int commentCount;
    /**
     * Stored as a String here, while StationBean keeps distance as a double; arithmetic needs
     * parsing first, and Double.parseDouble throws NumberFormatException on text that is not a
     * plain number.
     */
    private String distance;
    private double evaluateScope;
    private String front;
    private String platformAccount;
    private String onDuty;
    private String stationId;
    private String stationInfoId;
    /**
     * The same double pair as in StationBean, with no range check; an unset pair reads 0.0, 0.0.
     */
    private double stationLat;
    private double stationLng;
    private String stationName;
    private String time;
    /**
     * A String here, while StationBean keeps valleyTime as a boolean, so values move between the
     * two only through explicit conversion.
     */
    private String valleyTime;
    /**
     * Null until set, so reading any nested fee or phone value needs a null check on this
     * reference first.
     */
    private StaionBaseInfoResponseBean staionBaseInfoResponse;
    private String vr;
    /**
     * Each entry carries its own int type, a label and a further list, giving two levels of lists
     * that can each be null or empty.
     */
    private List<StationDetailEnvironmentInstallationListBean> stationDetailEnvironmentInstallationList;
    private List<PowerPileBean> powerPile;
    private List<StationDetailActiveResponseListBean> stationDetailActiveResponseList;
    /**
     * Three separate image lists; none is checked against the others, and each may be null, empty
     * or of any length.
     */
    private List<String> arroundImage;
    private List<String> installationImage;
    private List<String> mapImage;

    public String getOnDuty() {
        return onDuty;
    }

    public void setOnDuty(String onDuty) {
        this.onDuty = onDuty;
    }

    public List<ActivityFeeListBean> getActivityFeeList() {
        return activityFeeList;
    }

    public void setActivityFeeList(List<ActivityFeeListBean> activityFeeList) {
        this.activityFeeList = activityFeeList;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public double getEvaluateScope() {
        return evaluateScope;
    }

    public void setEvaluateScope(double evaluateScope) {
        this.evaluateScope = evaluateScope;
    }

    public String getFront() {
        return front;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationInfoId() {
        return stationInfoId;
    }

    public void setStationInfoId(String stationInfoId) {
        this.stationInfoId = stationInfoId;
    }

    public double getStationLat() {
        return stationLat;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getValleyTime() {
        return valleyTime;
    }

    public void setValleyTime(String valleyTime) {
        this.valleyTime = valleyTime;
    }

    public StaionBaseInfoResponseBean getStaionBaseInfoResponse() {
        return staionBaseInfoResponse;
    }

    public void setStaionBaseInfoResponse(StaionBaseInfoResponseBean staionBaseInfoResponse) {
        this.staionBaseInfoResponse = staionBaseInfoResponse;
    }

    public String getVr() {
        return vr;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    public List<StationDetailEnvironmentInstallationListBean> getStationDetailEnvironmentInstallationList() {
        return stationDetailEnvironmentInstallationList;
    }

    public void setStationDetailEnvironmentInstallationList(List<StationDetailEnvironmentInstallationListBean> stationDetailEnvironmentInstallationList) {
        this.stationDetailEnvironmentInstallationList = stationDetailEnvironmentInstallationList;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it change this bean.
     */
    public List<PowerPileBean> getPowerPile() {
        return powerPile;
    }

    public void setPowerPile(List<PowerPileBean> powerPile) {
        this.powerPile = powerPile;
    }

    public List<StationDetailActiveResponseListBean> getStationDetailActiveResponseList() {
        return stationDetailActiveResponseList;
    }

    public void setStationDetailActiveResponseList(List<StationDetailActiveResponseListBean> stationDetailActiveResponseList) {
        this.stationDetailActiveResponseList = stationDetailActiveResponseList;
    }

    public List<String> getArroundImage() {
        return arroundImage;
    }

    public void setArroundImage(List<String> arroundImage) {
        this.arroundImage = arroundImage;
    }

    public List<String> getInstallationImage() {
        return installationImage;
    }

    public void setInstallationImage(List<String> installationImage) {
        this.installationImage = installationImage;
    }

    public List<String> getMapImage() {
        return mapImage;
    }

    public void setMapImage(List<String> mapImage) {
        this.mapImage = mapImage;
    }

    /**
     * Static nested fee entry: a double fee, app identifiers, a list of activity names and a list
     * of skip entries; since activityName is a list, one fee can carry several names.
     */
    public static class ActivityFeeListBean implements Serializable {
        private List<String> activityName;
        private String againActivityId;
        private String againName;
        private String appCode;
        private String appName;
        private List<AppSkipTypeResponseListBean> appSkipTypeResponseList;
        /**
         * Binary double arithmetic is inexact: 0.1 + 0.2 gives 0.30000000000000004, so sums of
         * fees should be rounded before display.
         */
        private double fee;

        public List<String> getActivityName() {
            return activityName;
        }

        public void setActivityName(List<String> activityName) {
            this.activityName = activityName;
        }

        public String getAgainActivityId() {
            return againActivityId;
        }

        public void setAgainActivityId(String againActivityId) {
            this.againActivityId = againActivityId;
        }

        public String getAgainName() {
            return againName;
        }

        public void setAgainName(String againName) {
            this.againName = againName;
        }

        public String getAppCode() {
            return appCode;
        }

        public void setAppCode(String appCode) {
            this.appCode = appCode;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public List<AppSkipTypeResponseListBean> getAppSkipTypeResponseList() {
            return appSkipTypeResponseList;
        }

        public void setAppSkipTypeResponseList(List<AppSkipTypeResponseListBean> appSkipTypeResponseList) {
            this.appSkipTypeResponseList = appSkipTypeResponseList;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        /**
         * Nested two levels deep, so code outside refers to it as
         * StationDetailBean.ActivityFeeListBean.AppSkipTypeResponseListBean; both of its fields
         * are free strings.
         */
        public static class AppSkipTypeResponseListBean implements Serializable {
            private String skipLink;
            private String skipType;

            public String getSkipLink() {
                return skipLink;
            }

            public void setSkipLink(String skipLink) {
                this.skipLink = skipLink;
            }

            public String getSkipType() {
                return skipType;
            }

            public void setSkipType(String skipType) {
                this.skipType = skipType;
            }
        }
    }

    /**
     * Fees are split into three doubles (base, electricity, service) while parkFee is a String, so
     * parkFee cannot join numeric sums without parsing. The class offers no total; any sum of the
     * three doubles must be computed outside it.
     */
    public static class StaionBaseInfoResponseBean implements Serializable {

        private String platformAccountName;
        private String serviceTel;
        private String stationTel;
        private double baseFee;
        private double electricityFee;
        private double serviceFee;
        private String parkFee;
        private String busineHours;
        /**
         * Plain text, like busineHours, so comparing the two needs parsing by whoever reads them.
         */
        private String currentTime;

        public String getPlatformAccountName() {
            return platformAccountName;
        }

        public void setPlatformAccountName(String platformAccountName) {
            this.platformAccountName = platformAccountName;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public void setServiceTel(String serviceTel) {
            this.serviceTel = serviceTel;
        }

        public String getStationTel() {
            return stationTel;
        }

        public void setStationTel(String stationTel) {
            this.stationTel = stationTel;
        }

        public double getBaseFee() {
            return baseFee;
        }

        public void setBaseFee(double baseFee) {
            this.baseFee = baseFee;
        }

        public double getElectricityFee() {
            return electricityFee;
        }

        public void setElectricityFee(double electricityFee) {
            this.electricityFee = electricityFee;
        }

        public double getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(double serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getParkFee() {
            return parkFee;
        }

        public void setParkFee(String parkFee) {
            this.parkFee = parkFee;
        }

        public String getBusineHours() {
            return busineHours;
        }

        public void setBusineHours(String busineHours) {
            this.busineHours = busineHours;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }
    }

    /**
     * Each entry pairs a power value with a pile count and a free-pile count; no check keeps
     * leisurePile within pileNumber, so 5 free of 4 total is accepted as set.
     */
    public static class PowerPileBean implements Serializable {
        private int leisurePile;
        private int pileNumber;
        private int power;

        public int getLeisurePile() {
            return leisurePile;
        }

        public void setLeisurePile(int leisurePile) {
            this.leisurePile = leisurePile;
        }

        public int getPileNumber() {
            return pileNumber;
        }

        public void setPileNumber(int pileNumber) {
            this.pileNumber = pileNumber;
        }

        public int getPower() {
            return power;
        }

        public void setPower(int power) {
            this.power = power;
        }
    }

    /**
     * All four fields are strings; activeId is a String here, whereas CalculateTagListBean in
     * StationBean holds its activity id as an int.
     */
    public static class StationDetailActiveResponseListBean implements Serializable {
        private String activeId;
        private String resouce;
        private String subtitle;
        private String title;

        public String getActiveId() {
            return activeId;
        }

        public void setActiveId(String activeId) {
            this.activeId = activeId;
        }

        public String getResouce() {
            return resouce;
        }

        public void setResouce(String resouce) {
            this.resouce = resouce;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * The int type and the typeName label are set separately, so nothing keeps them in step; the
     * content list below them may be null or empty.
     */
    public static class StationDetailEnvironmentInstallationListBean implements Serializable {
        private List<ContentResponseListBean> contentResponseList;
        private int type;
        private String typeName;

        public List<ContentResponseListBean> getContentResponseList() {
            return contentResponseList;
        }

        public void setContentResponseList(List<ContentResponseListBean> contentResponseList) {
            this.contentResponseList = contentResponseList;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * Here pictures is a single String, not a list like the outer image fields, and it is set
         * independently of text.
         */
        public static class ContentResponseListBean implements Serializable {
            private String pictures;
            private String text;

            public String getPictures() {
                return pictures;
            }

            public void setPictures(String pictures) {
                this.pictures = pictures;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
