/*
 * Minimal map marker for a station: name, coordinates, an int id and an int isDircetSale value,
 * with plain accessors. Its id is an int, whereas StationMapInfoBean, which has the same fields
 * apart from isDircetSale, uses a String id.
 */
package com.pelmelin.cdm.api.resp;

public class StationMapBean {
    /**
     * The accessor pair getIsDircetSale/setIsDircetSale gives the JavaBeans property the name
     * isDircetSale. Any int is accepted, and an unset value reads 0.
     */
    private int isDircetSale;
    private String stationName;
    private double stationLat;
    private double stationLng;
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }


    public void setIsDircetSale(int isDircetSale) {
        this.isDircetSale = isDircetSale;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setStationLat(double stationLat) {
        this.stationLat = stationLat;
    }

    public void setStationLng(double stationLng) {
        this.stationLng = stationLng;
    }

    public int getIsDircetSale() {
        return isDircetSale;
    }

    public String getStationName() {
        return stationName;
    }

    public double getStationLat() {
        return stationLat;
    }

    public double getStationLng() {
        return stationLng;
    }
}
