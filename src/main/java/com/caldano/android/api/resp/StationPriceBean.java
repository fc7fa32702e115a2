/*
 * Holds one price period: start and end times as strings, electricity and service fees as doubles,
 * an int station reference and a current-period flag. Nothing compares startTime or endTime with
 * the clock; the flag holds whatever setCurrentTime last stored.
 */
package com.caldano.android.api.resp;

public class StationPriceBean{

    private String createDate;
    private double electricityFee;
    private String endTime;
    private int id;
    private double serviceFee;
    private String startTime;
    private int stationInfoId;

    /**
     * Under JavaBeans naming, isCurrentTime and setCurrentTime describe a property named
     * currentTime, while the field itself is isCurrentTime, so mapping by field name and mapping
     * by accessor name use different keys.
     */
    private boolean isCurrentTime;

    public boolean isCurrentTime() {
        return isCurrentTime;
    }

    public void setCurrentTime(boolean currentTime) {
        isCurrentTime = currentTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public double getElectricityFee() {
        return electricityFee;
    }

    public void setElectricityFee(double electricityFee) {
        this.electricityFee = electricityFee;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStationInfoId() {
        return stationInfoId;
    }

    public void setStationInfoId(int stationInfoId) {
        this.stationInfoId = stationInfoId;
    }
}
