/*
 * Holds one station entry as a mutable object: location as a double latitude and longitude, pile
 * counts and power as int, fee and score values as double, text as String, three nested lists and
 * one nested price object. No field is derived from another, and each has a plain getter and
 * setter, so related values such as leisurePile and pileNumber are never checked against each
 * other. References start null, and primitives start at zero or false until set.
 */
package com.caldano.android.api.resp;

import java.util.List;

/**
 * Unlike StationDetailBean, this class does not implement Serializable, so passing an instance to
 * ObjectOutputStream.writeObject throws NotSerializableException.
 */
public class StationBean {
    private int activeNumber;
    private String address;
    private String areaName;
    private String appCode;
    private List<CalculateTagListBean> calculateTagList;
    /**
     * Stays null until set, like the other lists here; null and an empty list are distinct states
     * that readers must both handle.
     */
    private List<String> compreDiscountActive;
    private double compreDiscountFee;
    /**
     * Kept as a double here, while StationDetailBean stores distance as a String, so moving the
     * value between the two needs an explicit conversion such as String.valueOf or
     * Double.parseDouble.
     */
    private double distance;
    private double evaluateScope;
    private String front;
    /**
     * Independent of pileNumber: nothing keeps leisurePile at or below it, so a pair such as 9 and
     * 8 is accepted exactly as set.
     */
    private int leisurePile;
    private double minFee;
    private int pileNumber;
    private String platformAccount;
    private int power;
    /**
     * Null until setPriceShow is called, so calling getPriceShow().getCurrentPrice() on an unset
     * bean throws NullPointerException.
     */
    private PriceShowBean priceShow;
    private double scope;
    private String stationId;
    private String stationInfoId;
    /**
     * Latitude and longitude have no range check, and an unset station reads as 0.0, 0.0, which is
     * itself a valid point, so zero cannot mark missing coordinates.
     */
    private double stationLat;
    private double stationLng;
    private String stationName;
    private String stopResume;
    private String tag;
    private String time;
    /**
     * A boolean read through isValleyTime; StationDetailBean keeps a field of the same name as a
     * String, so the two cannot be assigned to each other directly.
     */
    private boolean valleyTime;
    private String vr;
    private List<StationMessageBean> stationMessage;

    public String getAppCode() {
        return appCode;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    /**
     * Returns the stored list reference, so callers share and can change this bean's message list.
     */
    public List<StationMessageBean> getStationMessage() {
        return stationMessage;
    }

    public void setStationMessage(List<StationMessageBean> stationMessage) {
        this.stationMessage = stationMessage;
    }

    public int getActiveNumber() {
        return activeNumber;
    }

    public void setActiveNumber(int activeNumber) {
        this.activeNumber = activeNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public List<CalculateTagListBean> getCalculateTagList() {
        return calculateTagList;
    }

    public void setCalculateTagList(List<CalculateTagListBean> calculateTagList) {
        this.calculateTagList = calculateTagList;
    }

    public List<String> getCompreDiscountActive() {
        return compreDiscountActive;
    }

    public void setCompreDiscountActive(List<String> compreDiscountActive) {
        this.compreDiscountActive = compreDiscountActive;
    }

    public double getCompreDiscountFee() {
        return compreDiscountFee;
    }

    public void setCompreDiscountFee(double compreDiscountFee) {
        this.compreDiscountFee = compreDiscountFee;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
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

    public int getLeisurePile() {
        return leisurePile;
    }

    public void setLeisurePile(int leisurePile) {
        this.leisurePile = leisurePile;
    }

    public double getMinFee() {
        return minFee;
    }

    public void setMinFee(double minFee) {
        this.minFee = minFee;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public PriceShowBean getPriceShow() {
        return priceShow;
    }

    public void setPriceShow(PriceShowBean priceShow) {
        this.priceShow = priceShow;
    }

    public double getScope() {
        return scope;
    }

    public void setScope(double scope) {
        this.scope = scope;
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

    public String getStopResume() {
        return stopResume;
    }

    public void setStopResume(String stopResume) {
        this.stopResume = stopResume;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isValleyTime() {
        return valleyTime;
    }

    public void setValleyTime(boolean valleyTime) {
        this.valleyTime = valleyTime;
    }

    public String getVr() {
        return vr;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    /**
     * Static nested holder of an int activity id, a rule name and a flag. The flag's accessors are
     * isIsNegation and setIsNegation, which under JavaBeans naming describe a property called
     * isNegation, matching the field name.
     */
    public static class CalculateTagListBean {
        private int activityId;
        private String ruleName;
        private boolean isNegation;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public boolean isIsNegation() {
            return isNegation;
        }

        public void setIsNegation(boolean isNegation) {
            this.isNegation = isNegation;
        }
    }

    /**
     * Nothing ties currentPrice to any entry of the price list; each value is set separately.
     */
    public static class PriceShowBean {
        private double currentPrice;
        /**
         * Holds boxed Double values, so an element can be null, and unboxing such an element into
         * a double throws NullPointerException.
         */
        private List<Double> price;
        private String title;

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public List<Double> getPrice() {
            return price;
        }

        public void setPrice(List<Double> price) {
            this.price = price;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Static nested pair of strings; type is free text rather than an enum, so setType accepts any
     * string.
     */
    public static class StationMessageBean {

        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
