/*
 * Describes one service provider: name, code, city, logo, written strengths and weaknesses,
 * numeric scores and a breakdown of pile counts by power level. Every accessor reads or writes its
 * field directly with no checks or conversions, so range rules for the scores live with whoever
 * fills the bean. The nested PilePowerNumberListBean is static, so its instances carry no link to
 * an outer detail object and can be built on their own.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class ServiceProviderDetailBean {

    private String advantage;
    /**
     * Scores such as chargeSpeed, cityCover, discount, environmentFacility and manageMaintain are
     * floats; unset ones read as 0.0f, the same as a real zero score.
     */
    private float chargeSpeed;
    private float cityCover;
    private String cityName;
    private String code;
    private String defect;
    private int directStaion;
    private float discount;
    private float environmentFacility;
    private int hotNumber;
    /**
     * id is an int while code is a String; they are separate fields and nothing here keeps them in
     * step.
     */
    private int id;
    /**
     * A single logo string here, whereas PrivilegeChargeBean holds a list of logos.
     */
    private String logo;
    private float manageMaintain;
    private String name;
    /**
     * Null until set; each entry pairs a pile count with a power level label.
     */
    private List<PilePowerNumberListBean> pilePowerNumberList;
    private int rank;
    private int recommendStation;
    private String resume;
    private int stationAvgPlie;
    /**
     * type is a free-form String; no set of allowed values is enforced here.
     */
    private String type;

    public String getAdvantage() {
        return advantage;
    }

    public float getChargeSpeed() {
        return chargeSpeed;
    }

    public float getCityCover() {
        return cityCover;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCode() {
        return code;
    }

    public String getDefect() {
        return defect;
    }

    public int getDirectStaion() {
        return directStaion;
    }

    public float getDiscount() {
        return discount;
    }

    public float getEnvironmentFacility() {
        return environmentFacility;
    }

    public int getHotNumber() {
        return hotNumber;
    }

    public int getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public float getManageMaintain() {
        return manageMaintain;
    }

    public String getName() {
        return name;
    }

    public List<PilePowerNumberListBean> getPilePowerNumberList() {
        return pilePowerNumberList;
    }

    public int getRank() {
        return rank;
    }

    public int getRecommendStation() {
        return recommendStation;
    }

    public String getResume() {
        return resume;
    }

    public int getStationAvgPlie() {
        return stationAvgPlie;
    }

    public String getType() {
        return type;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setChargeSpeed(float chargeSpeed) {
        this.chargeSpeed = chargeSpeed;
    }

    public void setCityCover(float cityCover) {
        this.cityCover = cityCover;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDefect(String defect) {
        this.defect = defect;
    }

    public void setDirectStaion(int directStaion) {
        this.directStaion = directStaion;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setEnvironmentFacility(float environmentFacility) {
        this.environmentFacility = environmentFacility;
    }

    public void setHotNumber(int hotNumber) {
        this.hotNumber = hotNumber;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setManageMaintain(float manageMaintain) {
        this.manageMaintain = manageMaintain;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the given list itself, so changes the caller makes afterward show through
     * getPilePowerNumberList.
     */
    public void setPilePowerNumberList(List<PilePowerNumberListBean> pilePowerNumberList) {
        this.pilePowerNumberList = pilePowerNumberList;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setRecommendStation(int recommendStation) {
        this.recommendStation = recommendStation;
    }

    public void setResume(String resume) {
        this.resume = resume;
    }

    public void setStationAvgPlie(int stationAvgPlie) {
        this.stationAvgPlie = stationAvgPlie;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class PilePowerNumberListBean {
        /**
         * pileNumber defaults to 0 and powerLever to null when a row is built but never filled.
         */
        private int pileNumber;
        private String powerLever;

        public int getPileNumber() {
            return pileNumber;
        }

        public String getPowerLever() {
            return powerLever;
        }

        public void setPileNumber(int pileNumber) {
            this.pileNumber = pileNumber;
        }

        public void setPowerLever(String powerLever) {
            this.powerLever = powerLever;
        }

    }

}
