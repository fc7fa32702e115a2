/*
 * Describes one charging station: location, distance, prices, opening hours, pile counts, tags,
 * discount rules and messages. It implements Serializable, so a whole instance, together with its
 * nested PriceShowBean, CalculateTagListBean and StationMessageBean objects, can be written
 * through Java serialization. Every accessor reads or writes its field directly without checks or
 * copies.
 */
package com.pelmelin.cdm.api.resp;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the serialization id is computed from the class's members, so
 * adding, removing or retyping a field changes it and copies written before the change fail to
 * read back.
 */
public class StationBean implements Serializable {

    private int activeNumber;
    private String address;
    private String appCode;
    private String areaName;
    /**
     * Declared as List, which is not itself Serializable; serializing the station works only if
     * the list object actually stored and every element in it are serializable, as the nested
     * beans are.
     */
    private List<CalculateTagListBean> calculateTagList;
    private List<String> compreDiscountActive;
    private double compreDiscountFee;
    /**
     * Numeric values such as distance, minFee, scope and evaluateScope default to 0.0 when never
     * set, so a zero may mean missing.
     */
    private double distance;
    /**
     * Several Scope-named fields are strings while scope and evaluateScope are doubles; they are
     * stored independently and nothing here derives one from another.
     */
    private String distanceScope;
    private String endBusineHour;
    private double evaluateScope;
    private String freeParkScope;
    private String front;
    private List<String> logoList;
    private double minFee;
    private String otherScope;
    private int pileNumber;
    private String platformAccount;
    /**
     * power and powerStr are separate fields, int and String, set independently; nothing here
     * keeps them consistent.
     */
    private int power;
    /**
     * Starts as an empty string rather than null, so a station whose powerStr was never set can be
     * read without a null check; setPowerStr(null) still replaces it with null.
     */
    private String powerStr = "";
    /**
     * Starts at -1, not 0, so a bean whose setter never ran reports -1 and can be told apart from
     * a station with zero idle piles.
     */
    private int leisurePile = -1;
    private String priceScope;
    /**
     * Null until set, so callers must check it before reading currentPrice or the price list.
     */
    private PriceShowBean priceShow;
    private double scope;
    private String stationId;
    private String stationInfoId;
    private double stationLat;
    private double stationLng;
    private List<StationMessageBean> stationMessage;
    private String stationName;
    private String stopResume;
    private String tag;
    private String time;
    /**
     * Plain boolean read through isValleyTime; false both when unset and when explicitly cleared.
     */
    private boolean valleyTime;
    private String vr;

    public int getActiveNumber() {
        return activeNumber;
    }

    public String getAddress() {
        return address;
    }

    public String getAppCode() {
        return appCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CalculateTagListBean> getCalculateTagList() {
        return calculateTagList;
    }

    public List<String> getCompreDiscountActive() {
        return compreDiscountActive;
    }

    public double getCompreDiscountFee() {
        return compreDiscountFee;
    }

    public double getDistance() {
        return distance;
    }

    public String getDistanceScope() {
        return distanceScope;
    }

    public String getEndBusineHour() {
        return endBusineHour;
    }

    public double getEvaluateScope() {
        return evaluateScope;
    }

    public String getFreeParkScope() {
        return freeParkScope;
    }

    public String getFront() {
        return front;
    }

    public int getLeisurePile() {
        return leisurePile;
    }

    public List<String> getLogoList() {
        return logoList;
    }

    public double getMinFee() {
        return minFee;
    }

    public String getOtherScope() {
        return otherScope;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public int getPower() {
        return power;
    }

    public String getPowerStr() {
        return powerStr;
    }

    public String getPriceScope() {
        return priceScope;
    }

    public PriceShowBean getPriceShow() {
        return priceShow;
    }

    public double getScope() {
        return scope;
    }

    public String getStationId() {
        return stationId;
    }

    public String getStationInfoId() {
        return stationInfoId;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }

    public List<StationMessageBean> getStationMessage() {
        return stationMessage;
    }

    public String getStationName() {
        return stationName;
    }

    public String getStopResume() {
        return stopResume;
    }

    public String getTag() {
        return tag;
    }

    public String getTime() {
        return time;
    }

    public String getVr() {
        return vr;
    }

    public boolean isValleyTime() {
        return valleyTime;
    }

    public void setActiveNumber(int activeNumber) {
        this.activeNumber = activeNumber;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCalculateTagList(List<CalculateTagListBean> calculateTagList) {
        this.calculateTagList = calculateTagList;
    }

    public void setCompreDiscountActive(List<String> compreDiscountActive) {
        this.compreDiscountActive = compreDiscountActive;
    }

    public void setCompreDiscountFee(double compreDiscountFee) {
        this.compreDiscountFee = compreDiscountFee;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceScope(String distanceScope) {
        this.distanceScope = distanceScope;
    }

    public void setEndBusineHour(String endBusineHour) {
        this.endBusineHour = endBusineHour;
    }

    public void setEvaluateScope(double evaluateScope) {
        this.evaluateScope = evaluateScope;
    }

    public void setFreeParkScope(String freeParkScope) {
        this.freeParkScope = freeParkScope;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setLeisurePile(int leisurePile) {
        this.leisurePile = leisurePile;
    }

    /**
     * List setters store the caller's list itself, so later edits to it show through the getters.
     */
    public void setLogoList(List<String> logoList) {
        this.logoList = logoList;
    }

    public void setMinFee(double minFee) {
        this.minFee = minFee;
    }

    public void setOtherScope(String otherScope) {
        this.otherScope = otherScope;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public void setPowerStr(String powerStr) {
        this.powerStr = powerStr;
    }

    public void setPriceScope(String priceScope) {
        this.priceScope = priceScope;
    }

    public void setPriceShow(PriceShowBean priceShow) {
        this.priceShow = priceShow;
    }

    public void setScope(double scope) {
        this.scope = scope;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public void setStationInfoId(String stationInfoId) {
        this.stationInfoId = stationInfoId;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public void setStationMessage(List<StationMessageBean> stationMessage) {
        this.stationMessage = stationMessage;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStopResume(String stopResume) {
        this.stopResume = stopResume;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setValleyTime(boolean valleyTime) {
        this.valleyTime = valleyTime;
    }

    public void setVr(String vr) {
        this.vr = vr;
    }

    /**
     * The nested classes are static and Serializable, so they need no outer StationBean instance
     * and can be serialized as part of the station.
     */
    public static class PriceShowBean implements Serializable {
        /**
         * currentPrice is a primitive and reads 0.0 when unset.
         */
        private double currentPrice;
        /**
         * Boxed Double elements, so the list may hold nulls; unboxing one into a double throws
         * NullPointerException.
         */
        private List<Double> price;
        private String title;

        public double getCurrentPrice() {
            return currentPrice;
        }

        public List<Double> getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public void setPrice(List<Double> price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class CalculateTagListBean implements Serializable {

        private int activityId;
        private String ruleName;
        /**
         * Because the field itself is named isNegation, its accessors become isIsNegation and
         * setIsNegation; renaming the field or accessors changes the property name that bean
         * introspection derives.
         */
        private boolean isNegation;

        public int getActivityId() {
            return activityId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public boolean isIsNegation() {
            return isNegation;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setIsNegation(boolean isNegation) {
            this.isNegation = isNegation;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }

    /**
     * Pairs a message type with its text, both free-form strings with no fixed set of types
     * enforced here.
     */
    public static class StationMessageBean implements Serializable {
        private String content;
        private String type;

        public String getContent() {
            return content;
        }

        public String getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
