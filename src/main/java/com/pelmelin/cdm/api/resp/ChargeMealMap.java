/*
 * Holds one station record: a numeric id, a station identifier and name, a latitude/longitude
 * pair, a platform account and two integer fields. Each field has a plain getter and setter with
 * no checks, so values pass through unchanged. Fields that are never set keep Java defaults: 0,
 * 0.0 or null.
 */
package com.pelmelin.cdm.api.resp;

public class ChargeMealMap {
   private int countAutoUpdate;
   private int id;
   /**
    * Stored as an int rather than a boolean, so any integer is accepted; this class does not
    * restrict it to 0 or 1.
    */
   private int isDircetSale;
   private String platformAccount; //平台 账号
   private String stationId;
   private double stationLat;
   private double stationLng;
   private String stationName;

    public int getCountAutoUpdate() {
        return countAutoUpdate;
    }

    public int getId() {
        return id;
    }

    public int getIsDircetSale() {
        return isDircetSale;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public String getStationId() {
        return stationId;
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

    public void setCountAutoUpdate(int countAutoUpdate) {
        this.countAutoUpdate = countAutoUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDircetSale(int isDircetSale) {
        this.isDircetSale = isDircetSale;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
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
}
