/*
 * One time-of-day price segment for a station: electricity and service fees, start and end time
 * strings, a creation date and a flag marking the segment that applies now. It is only a holder:
 * nothing here computes the flag, compares times or adds the two fees.
 */
package com.pelmelin.cdm.api.resp;

import java.io.Serializable;

public class StationPriceBean implements Serializable {
    private int id;
    /**
     * An int here, while StationDetailBean stores stationInfoId as a String, so joining the two
     * needs a conversion.
     */
    private int stationInfoId;
    private double electricityFee;//电费
    private double serviceFee;//服务费
    /**
     * Times are kept as raw text and never parsed, so ordering segments needs parsing elsewhere.
     */
    private String startTime;//开始时间“00:00-01:00”
    private String endTime;//结束时间“00:00-01:00”
    /**
     * Raw text, with no date parsing or validation.
     */
    private String createDate;//创建时间
    /**
     * setCurrentTime/isCurrentTime expose this as the JavaBeans property currentTime. An unset
     * flag reads false, so a list where no entry was marked has no current segment.
     */
    private boolean isCurrentTime;//是否当前时间

    public void setCurrentTime(boolean currentTime) {
        isCurrentTime = currentTime;
    }

    public boolean isCurrentTime() {
        return isCurrentTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getId() {
        return id;
    }

    public double getElectricityFee() {
        return electricityFee;
    }

    public double getServiceFee() {
        return serviceFee;
    }

    public int getStationInfoId() {
        return stationInfoId;
    }

    public void setElectricityFee(double electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setServiceFee(double serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStationInfoId(int stationInfoId) {
        this.stationInfoId = stationInfoId;
    }
}
