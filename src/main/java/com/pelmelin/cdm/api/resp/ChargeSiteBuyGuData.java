/*
 * Holds the detail view of a single charging station: location, address and contact data, pile
 * counts, fee and parking text, timestamps and status codes, plus one flag set on the client side.
 * All fields are private, and each is reached through one getter and one setter that do no
 * validation or conversion. Fees, dates, hours and pictures are kept as strings, so any parsing or
 * formatting happens in calling code. Unset numeric fields read as 0 or 0.0, and unset strings
 * read as null.
 */
package com.pelmelin.cdm.api.resp;

/**
 * 详情bean
 */

public class ChargeSiteBuyGuData {


    /**
     * The AC and direct pile counts are separate fields, and nothing here keeps them consistent
     * with any total.
     */
    private int acPile;
    private String address;
    private String areaCode;
    private String busineHours;
    /**
     * This is a second latitude/longitude pair besides stationLat/stationLng; the two pairs are
     * stored independently and this class never copies one into the other.
     */
    private double chargeStationLat;
    private double chargeStationLng;
    private String countryCode;
    /**
     * Creation and update dates are plain text with no enforced format, so comparing them requires
     * the caller to parse them.
     */
    private String createDate;
    private int directPile;
    /**
     * The two distance fields, distance and straightDistance, are set independently; neither is
     * computed from the coordinates here.
     */
    private double distance;
    /**
     * Fee amounts are held as strings, so arithmetic requires parsing first, and any text in them
     * is passed through as is.
     */
    private String electricityFee;
    private int id;
    /**
     * Validity and station status are integer codes; this class defines no constants for them and
     * accepts any value.
     */
    private int isValid;
    private double markup;
    private String parkFee;
    private String parkInfo;
    /**
     * Stored as one string; splitting it into separate picture entries is left to the caller.
     */
    private String pictures;
    private String platformAccount;
    private String serviceFee;
    private double stationHeight;
    private String stationId;
    private double stationLat;
    private double stationLng;
    private String stationName;
    private int stationStatus;
    private String stationTel;
    private double straightDistance;
    private String time;
    private String updateDate;
    private boolean _isAdd; //是否添加到我的电站

    /**
     * The underscore-prefixed accessors fall outside the getX/setX naming pattern, so
     * JavaBeans-style property discovery does not treat _isAdd as a property. The flag stays false
     * until _setIsAdd is called.
     */
    public boolean _getIsAdd() {
        return _isAdd;
    }

    public void _setIsAdd(boolean _isAdd) {
        this._isAdd = _isAdd;
    }

    public int getAcPile() {
        return acPile;
    }

    public String getAddress() {
        return address;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getBusineHours() {
        return busineHours;
    }

    public double getChargeStationLat() {
        return chargeStationLat;
    }

    public double getChargeStationLng() {
        return chargeStationLng;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getDirectPile() {
        return directPile;
    }

    public double getDistance() {
        return distance;
    }

    public String getElectricityFee() {
        return electricityFee;
    }

    public int getId() {
        return id;
    }

    public int getIsValid() {
        return isValid;
    }

    public double getMarkup() {
        return markup;
    }

    public String getParkFee() {
        return parkFee;
    }

    public String getParkInfo() {
        return parkInfo;
    }

    public String getPictures() {
        return pictures;
    }

    public String getPlatformAccount() {
        return platformAccount;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public double getStationHeight() {
        return stationHeight;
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

    public int getStationStatus() {
        return stationStatus;
    }

    public String getStationTel() {
        return stationTel;
    }

    public double getStraightDistance() {
        return straightDistance;
    }

    public String getTime() {
        return time;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setAcPile(int acPile) {
        this.acPile = acPile;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setBusineHours(String busineHours) {
        this.busineHours = busineHours;
    }

    public void setChargeStationLat(double chargeStationLat) {
        this.chargeStationLat = chargeStationLat;
    }

    public void setChargeStationLng(double chargeStationLng) {
        this.chargeStationLng = chargeStationLng;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDirectPile(int directPile) {
        this.directPile = directPile;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setElectricityFee(String electricityFee) {
        this.electricityFee = electricityFee;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsValid(int isValid) {
        this.isValid = isValid;
    }

    public void setMarkup(double markup) {
        this.markup = markup;
    }

    public void setParkFee(String parkFee) {
        this.parkFee = parkFee;
    }

    public void setParkInfo(String parkInfo) {
        this.parkInfo = parkInfo;
    }

    public void setPictures(String pictures) {
        this.pictures = pictures;
    }

    public void setPlatformAccount(String platformAccount) {
        this.platformAccount = platformAccount;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public void setStationHeight(double stationHeight) {
        this.stationHeight = stationHeight;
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

    public void setStationStatus(int stationStatus) {
        this.stationStatus = stationStatus;
    }

    public void setStationTel(String stationTel) {
        this.stationTel = stationTel;
    }

    public void setStraightDistance(double straightDistance) {
        this.straightDistance = straightDistance;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
