/*
 * Serializable holder for a chosen place: area code, place name, city, latitude and longitude,
 * plus a flag for automatic location that defaults to false.
 */
package com.pelmelin.cdm.api.params;

import java.io.Serializable;

public class CitySearchResultParams implements Serializable {

    private String adCode;
    private String poiName;
    private String city;
    /**
     * poiLat and poiLng are strings, so callers must parse them before any numeric use.
     */
    private String poiLat;
    private String poiLng;
    /**
     * 是否是自动定位
     */
    private boolean isLocation = false;

    public boolean isLocation() {
        return isLocation;
    }

    public void setLocation(boolean location) {
        isLocation = location;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiLat() {
        return poiLat;
    }

    public void setPoiLat(String poiLat) {
        this.poiLat = poiLat;
    }

    public String getPoiLng() {
        return poiLng;
    }

    public void setPoiLng(String poiLng) {
        this.poiLng = poiLng;
    }
}
