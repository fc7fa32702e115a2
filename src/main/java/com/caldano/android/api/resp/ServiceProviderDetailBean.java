/*
 * Holds one provider record as a mutable object: scores as float, counts, rank and id as int,
 * descriptive text as String, and a list of nested pile-number and power-level pairs. Nothing is
 * computed or validated; every field is read and written through a plain getter and setter. The
 * only constructor is the implicit no-argument one, so a new instance reads zeros and nulls until
 * its setters are called.
 */
package com.caldano.android.api.resp;

import java.util.List;

public class ServiceProviderDetailBean {

    /**
     * This and the other float fields keep only about seven significant digits; widening 0.1f to
     * double gives 0.10000000149011612, so round before display and compare with a tolerance
     * rather than with ==.
     */
    private float chargeSpeed;
    private String advantage;
    private float manageMaintain;
    private String resume;
    private int rank;
    /**
     * The accessors repeat this exact spelling (getDirectStaion, and likewise getStationAvgPlie
     * below), so renaming a field alone leaves the accessors, and any mapping done by accessor
     * name, on the old spelling.
     */
    private int directStaion;
    private float discount;
    private String type;
    private float cityCover;
    private String name;
    private int hotNumber;
    private String defect;
    /**
     * An unset id reads as 0, not null, so by value alone 0 cannot be told apart from a missing
     * id.
     */
    private int id;
    private String logo;
    private int recommendStation;
    private float environmentFacility;
    private String code;
    private int stationAvgPlie;
    private String cityName;
    /**
     * Stays null until setPilePowerNumberList runs, so readers need a null check as well as an
     * empty check before iterating.
     */
    private List<PilePowerNumberListBean> pilePowerNumberList;

    public float getChargeSpeed() {
        return chargeSpeed;
    }

    public void setChargeSpeed(float chargeSpeed) {
        this.chargeSpeed = chargeSpeed;
    }

    public String getAdvantage() {
        return advantage;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public float getManageMaintain() {
        return manageMaintain;
    }

    public void setManageMaintain(float manageMaintain) {
        this.manageMaintain = manageMaintain;
    }

    public String getResume() {
        return resume;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getDirectStaion() {
        return directStaion;
    }

    public void setDirectStaion(int directStaion) {
        this.directStaion = directStaion;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getCityCover() {
        return cityCover;
    }

    public void setCityCover(float cityCover) {
        this.cityCover = cityCover;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getHotNumber() {
        return hotNumber;
    }

    public void setHotNumber(int hotNumber) {
        this.hotNumber = hotNumber;
    }

    public String getDefect() {
        return defect;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getRecommendStation() {
        return recommendStation;
    }

    public void setRecommendStation(int recommendStation) {
        this.recommendStation = recommendStation;
    }

    public float getEnvironmentFacility() {
        return environmentFacility;
    }

    public void setEnvironmentFacility(float environmentFacility) {
        this.environmentFacility = environmentFacility;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getStationAvgPlie() {
        return stationAvgPlie;
    }

    public void setStationAvgPlie(int stationAvgPlie) {
        this.stationAvgPlie = stationAvgPlie;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean.
     */
    public List<PilePowerNumberListBean> getPilePowerNumberList() {
        return pilePowerNumberList;
    }

    public void setPilePowerNumberList(List<PilePowerNumberListBean> pilePowerNumberList) {
        this.pilePowerNumberList = pilePowerNumberList;
    }

    /**
     * Static nested type, so it can be created without an outer instance; both ints default to 0,
     * and the setters accept any value, negatives included.
     */
    public static class PilePowerNumberListBean {
        private int pileNumber;
        private int powerLever;

        public int getPileNumber() {
            return pileNumber;
        }

        public void setPileNumber(int pileNumber) {
            this.pileNumber = pileNumber;
        }

        public int getPowerLever() {
            return powerLever;
        }

        public void setPowerLever(int powerLever) {
            this.powerLever = powerLever;
        }
    }
}
