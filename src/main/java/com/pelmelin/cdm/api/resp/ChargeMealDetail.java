/*
 * Serializable description of one charge meal: city, amount, end time, meal and detail ids, three
 * power limits, an expiry flag, a list of stations, and a list of valley time windows. Both nested
 * types also implement Serializable, because Java serialization of the outer object fails if any
 * element in its lists cannot be serialized. Both lists stay null until they are set. No value
 * here is derived from another.
 */
package com.pelmelin.cdm.api.resp;

import java.io.Serializable;
import java.util.List;

public class ChargeMealDetail implements Serializable {

    private String city;
    private double mealAmount;
    private int mealDetailId;
    /**
     * mealEndTime is a raw string; it is not parsed or compared against the expiry flag in this
     * class.
     */
    private String mealEndTime;
    private int mealId;
    /**
     * mealValleyLimitedPower, noValleyLimitedPower and valleyLimitedPower are separate doubles;
     * nothing in this class computes or checks one against another.
     */
    private double mealValleyLimitedPower;
    private double noValleyLimitedPower;
    private double valleyLimitedPower;
    /**
     * Its accessors are isItExpired() and setItExpired(), not setIsItExpired; the flag defaults to
     * false.
     */
    private boolean isItExpired;
    /**
     * Each setter stores the list reference it is given, so later changes to that list show
     * through the getters.
     */
    private List<ListDTO> list;
    private List<ValleyTimeListDTO> valleyTimeList;

    public boolean isItExpired() {
        return isItExpired;
    }

    public String getCity() {
        return city;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public double getMealAmount() {
        return mealAmount;
    }

    public int getMealDetailId() {
        return mealDetailId;
    }

    public String getMealEndTime() {
        return mealEndTime;
    }

    public int getMealId() {
        return mealId;
    }

    public double getMealValleyLimitedPower() {
        return mealValleyLimitedPower;
    }

    public double getNoValleyLimitedPower() {
        return noValleyLimitedPower;
    }

    public double getValleyLimitedPower() {
        return valleyLimitedPower;
    }

    public List<ValleyTimeListDTO> getValleyTimeList() {
        return valleyTimeList;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setItExpired(boolean itExpired) {
        isItExpired = itExpired;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setMealAmount(double mealAmount) {
        this.mealAmount = mealAmount;
    }

    public void setMealDetailId(int mealDetailId) {
        this.mealDetailId = mealDetailId;
    }

    public void setMealEndTime(String mealEndTime) {
        this.mealEndTime = mealEndTime;
    }

    public void setMealId(int mealId) {
        this.mealId = mealId;
    }

    public void setMealValleyLimitedPower(double mealValleyLimitedPower) {
        this.mealValleyLimitedPower = mealValleyLimitedPower;
    }

    public void setNoValleyLimitedPower(double noValleyLimitedPower) {
        this.noValleyLimitedPower = noValleyLimitedPower;
    }

    public void setValleyLimitedPower(double valleyLimitedPower) {
        this.valleyLimitedPower = valleyLimitedPower;
    }

    public void setValleyTimeList(List<ValleyTimeListDTO> valleyTimeList) {
        this.valleyTimeList = valleyTimeList;
    }

    /**
     * One station entry in the meal, holding only a station name and an address as strings.
     */
    public static class ListDTO implements Serializable{

        private String address;
        private String stationName;


        public String getAddress() {
            return address;
        }

        public String getStationName() {
            return stationName;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }
    }

    /**
     * One valley time window with string start and end times, an id and a cityChargePriceTimeId;
     * nothing here checks that start precedes end or that windows do not overlap.
     */
    public static class ValleyTimeListDTO implements Serializable{

        private int cityChargePriceTimeId;
        private String endTime;
        private int id;
        private String startTime;

        public int getCityChargePriceTimeId() {
            return cityChargePriceTimeId;
        }

        public String getEndTime() {
            return endTime;
        }

        public int getId() {
            return id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setCityChargePriceTimeId(int cityChargePriceTimeId) {
            this.cityChargePriceTimeId = cityChargePriceTimeId;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
