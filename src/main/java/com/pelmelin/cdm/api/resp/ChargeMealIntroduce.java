/*
 * Data holder that describes a charge meal for display: prices, station coverage counts, battery
 * amount, estimated degrees, intro text, picture and video strings, total value, city charge id
 * and name, and a purchase flag. It has only getters and setters and derives no values.
 */
package com.pelmelin.cdm.api.resp;

public class ChargeMealIntroduce {

    /**
     * averageElectricityPrice : 每度电价
     * chargingCoverage : 覆盖率
     * containsBattery : 包含电池量
     * coveringTheStation : 覆盖电站数
     * degreeCalculation : 测算度数
     * mealIntroduce : 套餐介绍
     * mealPictures : 套餐图片
     * mealVideo : 套餐视频
     * packagePrice : 套餐金额
     * totalValue : 总包充值额度
     */

    /**
     * 购买套餐标识
     * true 已购买
     * false 未购买
     */
    private boolean isBuy;
    /**
     * averageElectricityPrice, degreeCalculation and packagePrice are floats, so these three can
     * carry fractions.
     */
    private float averageElectricityPrice;
    /**
     * chargingCoverage, containsBattery, coveringTheStation and totalValue are ints and hold only
     * whole numbers.
     */
    private int chargingCoverage;
    /**
     * cityChargeId and cityChargeName are not in the field list above; this class does not link
     * them to any other value.
     */
    private int cityChargeId;
    private String cityChargeName;
    private int containsBattery;
    private int coveringTheStation;
    private float degreeCalculation;
    private String mealIntroduce;
    /**
     * mealName is also not in the field list above.
     */
    private String mealName;
    /**
     * mealPictures and mealVideo are single strings, stored and returned unchanged.
     */
    private String mealPictures;
    private String mealVideo;
    private float packagePrice;
    /**
     * Nothing here compares totalValue with packagePrice or derives averageElectricityPrice from
     * them; each value is stored as set.
     */
    private int totalValue;

    public float getAverageElectricityPrice() {
        return averageElectricityPrice;
    }

    public int getChargingCoverage() {
        return chargingCoverage;
    }

    public int getCityChargeId() {
        return cityChargeId;
    }

    public String getCityChargeName() {
        return cityChargeName;
    }

    public int getContainsBattery() {
        return containsBattery;
    }

    public int getCoveringTheStation() {
        return coveringTheStation;
    }

    public float getDegreeCalculation() {
        return degreeCalculation;
    }

    public String getMealIntroduce() {
        return mealIntroduce;
    }

    public String getMealName() {
        return mealName;
    }

    public String getMealPictures() {
        return mealPictures;
    }

    public String getMealVideo() {
        return mealVideo;
    }

    public float getPackagePrice() {
        return packagePrice;
    }

    public int getTotalValue() {
        return totalValue;
    }

    /**
     * The accessors are isBuy() and setBuy(); the flag reads false until it is set.
     */
    public boolean isBuy() {
        return isBuy;
    }

    public void setAverageElectricityPrice(float averageElectricityPrice) {
        this.averageElectricityPrice = averageElectricityPrice;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setChargingCoverage(int chargingCoverage) {
        this.chargingCoverage = chargingCoverage;
    }

    public void setCityChargeId(int cityChargeId) {
        this.cityChargeId = cityChargeId;
    }

    public void setCityChargeName(String cityChargeName) {
        this.cityChargeName = cityChargeName;
    }

    public void setContainsBattery(int containsBattery) {
        this.containsBattery = containsBattery;
    }

    public void setCoveringTheStation(int coveringTheStation) {
        this.coveringTheStation = coveringTheStation;
    }

    public void setDegreeCalculation(float degreeCalculation) {
        this.degreeCalculation = degreeCalculation;
    }

    public void setMealIntroduce(String mealIntroduce) {
        this.mealIntroduce = mealIntroduce;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public void setMealPictures(String mealPictures) {
        this.mealPictures = mealPictures;
    }

    public void setMealVideo(String mealVideo) {
        this.mealVideo = mealVideo;
    }

    public void setPackagePrice(float packagePrice) {
        this.packagePrice = packagePrice;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }
}
