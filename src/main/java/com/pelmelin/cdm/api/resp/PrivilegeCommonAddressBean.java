/*
 * Holds a place name and its coordinates tied to an order id, with plain getters and setters and
 * no checks; unset coordinates read as 0.0.
 */
package com.pelmelin.cdm.api.resp;

/**
 * Deprecated, so the compiler warns at each use of the class.
 */
@Deprecated
public class PrivilegeCommonAddressBean {

    private int mealOrderId;
    private double placeLat;
    private double placeLng;
    private String placeName;

    public int getMealOrderId() {
        return mealOrderId;
    }

    public double getPlaceLat() {
        return placeLat;
    }

    public double getPlaceLng() {
        return placeLng;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setMealOrderId(int mealOrderId) {
        this.mealOrderId = mealOrderId;
    }

    public void setPlaceLat(double placeLat) {
        this.placeLat = placeLat;
    }

    public void setPlaceLng(double placeLng) {
        this.placeLng = placeLng;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }
}
