/*
 * Holds a minimal station point: an int id, a name, a double latitude and longitude, and an int
 * flag, each with a plain getter and setter and zero or null defaults.
 */
package com.caldano.android.api.resp;

public class StationMapBean {
    private int id;
    private String stationName;
    private double stationLat;
    private double stationLng;
    /**
     * Kept as an int rather than a boolean, so setIsDircetSale accepts any integer.
     */
    private int isDircetSale;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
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

    public int getIsDircetSale() {
        return isDircetSale;
    }

    public void setIsDircetSale(int isDircetSale) {
        this.isDircetSale = isDircetSale;
    }
}
