/*
 * Lightweight station position record: a String id, a name and a latitude/longitude pair, with
 * only getters and setters. Unset coordinates read 0.0.
 */
package com.pelmelin.cdm.api.resp;

public class StationMapInfoBean {
    /**
     * No range check is applied; setStationLat and setStationLng accept any double.
     */
    private double stationLat;
    private double stationLng;
    private String stationName;
    private String id;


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

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }
}
