/*
 * Holds one entry of a city-wide place search result: an area code, a name, a district, an address
 * and a coordinate pair, each with a plain getter and setter. The coordinates are kept as strings,
 * so callers must parse addLat and addLng before using them as numbers. Callers must also handle
 * null or non-numeric text themselves.
 */
package com.pelmelin.cdm.api.resp;

/**
 * 搜索任意城市搜索列表数据
 */

public class CityStationSearchBean {


    private String adCode;
    private String addLat;
    private String addLng;
    private String address;
    private String district;
    private String name;

    public String getAdCode() {
        return adCode;
    }

    public String getAddLat() {
        return addLat;
    }

    public String getAddLng() {
        return addLng;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrict() {
        return district;
    }

    public String getName() {
        return name;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public void setAddLat(String addLat) {
        this.addLat = addLat;
    }

    public void setAddLng(String addLng) {
        this.addLng = addLng;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setName(String name) {
        this.name = name;
    }
}
