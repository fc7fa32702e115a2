/*
 * Holds the data for one charging station where a discount can be used: location, opening hours,
 * fee, pile counts, tags and off-peak times. It is a mutable holder with no logic. Every field is
 * written by its setter and read back unchanged by its getter, with no checks, copies or
 * conversions, so any validation belongs to the code that fills or reads it. Lists are stored and
 * returned by reference, so a caller that changes a returned list changes the bean's contents.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * 优惠可用电站信息
 */
public class PrivilegeChargeBean {

    private String address;
    private String availableReminder;
    /**
     * Boxed Double, unlike the primitive stationLat and stationLng below, so it stays null until
     * set; unboxing it into a double while null throws NullPointerException.
     */
    private Double chargeStationLat;
    private Double chargeStationLng;
    private String describecontent;
    /**
     * Primitive doubles such as distance and fee default to 0.0, so an unset value cannot be told
     * apart from a real zero.
     */
    private double distance;
    private String endBusineHour;
    private double fee;
    private boolean grayDisplay;
    /**
     * Kept as an int rather than a boolean; isOnline() hands back the stored number as is and
     * setOnline writes it, so callers decide which values mean online.
     */
    private int isOnline;
    /**
     * The list fields logo, tags and timeTypeTag are null until their setters run, so readers must
     * handle null as well as an empty list.
     */
    private List<String> logo;
    /**
     * Starts at -1 instead of the int default 0, so a bean whose setter never ran reports -1,
     * which a reader can tell apart from a station with zero idle piles.
     */
    private int leisurePile = -1;
    private String parkFee;
    private int pileNumber;
    private String platformAccount;
    private String powerStr;
    private int recommendType;
    private String stationId;
    private String stationInfoId;
    /**
     * Primitive coordinates default to 0.0 when never set, which is itself a valid latitude and
     * longitude.
     */
    private double stationLat;
    private double stationLng;
    private String stationName;
    private List<String> tags;
    private String time;
    private List<Integer> timeTypeTag;
    private String trucksReminder;
    /**
     * Both off-peak bounds are kept as raw strings; nothing here parses them or checks that the
     * start comes before the end.
     */
    private String valleyEndTime;
    private String valleyStartTime;

    public String getAddress() {
        return address;
    }

    public String getAvailableReminder() {
        return availableReminder;
    }

    public Double getChargeStationLat() {
        return chargeStationLat;
    }

    public Double getChargeStationLng() {
        return chargeStationLng;
    }

    public String getDescribecontent() {
        return describecontent;
    }

    public double getDistance() {
        return distance;
    }

    public String getEndBusineHour() {
        return endBusineHour;
    }

    public double getFee() {
        return fee;
    }

    public int getLeisurePile() {
        return leisurePile;
    }

    public List<String> getLogo() {
        return logo;
    }

    public String getParkFee() {
        return parkFee;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public String getPowerStr() {
        return powerStr;
    }

    public int getRecommendType() {
        return recommendType;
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

    public String getStationName() {
        return stationName;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getTime() {
        return time;
    }

    public List<Integer> getTimeTypeTag() {
        return timeTypeTag;
    }

    public String getTrucksReminder() {
        return trucksReminder;
    }

    public String getValleyEndTime() {
        return valleyEndTime;
    }

    public String getValleyStartTime() {
        return valleyStartTime;
    }

    public boolean isGrayDisplay() {
        return grayDisplay;
    }

    public int isOnline() {
        return isOnline;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvailableReminder(String availableReminder) {
        this.availableReminder = availableReminder;
    }

    public void setChargeStationLat(Double chargeStationLat) {
        this.chargeStationLat = chargeStationLat;
    }

    public void setChargeStationLng(Double chargeStationLng) {
        this.chargeStationLng = chargeStationLng;
    }

    public void setDescribecontent(String describecontent) {
        this.describecontent = describecontent;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEndBusineHour(String endBusineHour) {
        this.endBusineHour = endBusineHour;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setGrayDisplay(boolean grayDisplay) {
        this.grayDisplay = grayDisplay;
    }

    public void setLeisurePile(int leisurePile) {
        this.leisurePile = leisurePile;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getLogo.
     */
    public void setLogo(List<String> logo) {
        this.logo = logo;
    }

    public void setOnline(int online) {
        isOnline = online;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setPowerStr(String powerStr) {
        this.powerStr = powerStr;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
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

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeTypeTag(List<Integer> timeTypeTag) {
        this.timeTypeTag = timeTypeTag;
    }

    public void setTrucksReminder(String trucksReminder) {
        this.trucksReminder = trucksReminder;
    }

    public void setValleyEndTime(String valleyEndTime) {
        this.valleyEndTime = valleyEndTime;
    }

    public void setValleyStartTime(String valleyStartTime) {
        this.valleyStartTime = valleyStartTime;
    }
}
