/*
 * Flat summary of one charging station: ids, opening hours, operator, pile count and power,
 * facilities, distance, coordinates, address, discount fee, idle count and business status, each
 * behind a plain getter and setter. Unlike StationDetailBean, pile data sits at the top level
 * rather than in PowerPileBean, distance is a double, and the class does not implement
 * Serializable.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class StationInMapInfoBean {
    /**
     * id and stationId are separate Strings; neither is derived from the other.
     */
    private String id;
    private String stationId;
    private String stationName;
    private String time;//营业时间 00:00-24:00 或 00:00-08:00,21:00-23:00
    private String platformAccount;//运营商
    private int pileNumber;// 充电桩数量
    private int power;// 最大功率 50kw
    /**
     * Starts as "" and is not recomputed. setPower(50) leaves it "" until setPowerStr is called.
     */
    private String powerStr = "";// 最大功率 50kw
    /**
     * Null until set, so iteration needs a null check.
     */
    private List<String>installation;
    /**
     * Numeric, so the example's 0.2km is stored as 0.2 with the unit implied. An unset value reads
     * 0.0, the same as a station at zero distance.
     */
    private double distance;// 距离0.2km
    private double stationLat;
    private double stationLng;
    private String address;// 地址
    /**
     * An unset value reads 0.0, the same as an explicit zero discount.
     */
    private double compreDiscountFee;// 嘟享惠 10.00
    /**
     * -1 marks "no count supplied", as distinct from a real 0 idle piles.
     */
    private int leisurePile = -1;//空闲数, 默认 -1
    private String endBusineHour;//营业 时间到
    /**
     * A free-form String that is never interpreted here.
     */
    private String stopResume;//营业 状态

    public String getStopResume() {
        return stopResume;
    }

    public void setStopResume(String stopResume) {
        this.stopResume = stopResume;
    }

    public String getEndBusineHour() {
        return endBusineHour;
    }

    public void setEndBusineHour(String endBusineHour) {
        this.endBusineHour = endBusineHour;
    }

    public int getLeisurePile() {
        return leisurePile;
    }

    public void setLeisurePile(int leisurePile) {
        this.leisurePile = leisurePile;
    }

    public String getPowerStr() {
        return powerStr;
    }

    public void setPowerStr(String powerStr) {
        this.powerStr = powerStr;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }

    public String getStationId() {
        return stationId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setInstallation(List<String> installation) {
        this.installation = installation;
    }

    public List<String> getInstallation() {
        return installation;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationName() {
        return stationName;
    }

    public void setPileNumber(int pileNumber) {
        this.pileNumber = pileNumber;
    }

    public int getPileNumber() {
        return pileNumber;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public int getPower() {
        return power;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getDistance() {
        return distance;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public double getStationLat() {
        return stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public double getStationLng() {
        return stationLng;
    }

    public void setCompreDiscountFee(double compreDiscountFee) {
        this.compreDiscountFee = compreDiscountFee;
    }

    public double getCompreDiscountFee() {
        return compreDiscountFee;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
