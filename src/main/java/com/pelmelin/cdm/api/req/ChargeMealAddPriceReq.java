/*
 * Mutable request body carrying a list of string ids, the meal and meal-detail ids, valley and
 * non-valley limited power, and an order amount. It extends BaseReq, so toString prints its fields
 * as JSON. Any field left unset keeps its default of 0 or null.
 */
package com.pelmelin.cdm.api.req;

import java.io.Serializable;
import java.util.List;

public class ChargeMealAddPriceReq extends BaseReq implements Serializable {
    private List<String> ids;
    private int mealId;
    private int mealDetailId;
    private double valleyLimitedPower;
    private double noValleyLimitedPower;
    /**
     * orderAmount is a float while both power values are doubles, so the amount keeps only about
     * seven significant digits.
     */
    private float orderAmount;

    public List<String> getIds() {
        return ids;
    }

    public int getMealDetailId() {
        return mealDetailId;
    }

    public int getMealId() {
        return mealId;
    }

    public double getNoValleyLimitedPower() {
        return noValleyLimitedPower;
    }

    public float getOrderAmount() {
        return orderAmount;
    }

    public double getValleyLimitedPower() {
        return valleyLimitedPower;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public void setMealDetailId(int mealDetailId) {
        this.mealDetailId = mealDetailId;
    }

    public void setMealId(int mealId) {
        this.mealId = mealId;
    }

    public void setNoValleyLimitedPower(double noValleyLimitedPower) {
        this.noValleyLimitedPower = noValleyLimitedPower;
    }

    public void setOrderAmount(float orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setValleyLimitedPower(double valleyLimitedPower) {
        this.valleyLimitedPower = valleyLimitedPower;
    }
}
