/*
 * Holds two floats, markupAmount and valleyLimitedPower, with getters and setters;
 * ChargeMealAddPriceReq stores its valleyLimitedPower as a double instead.
 */
package com.pelmelin.cdm.api.resp;

public class ChargeMealAddPrice {
    private float  markupAmount;
    private float valleyLimitedPower;

    public float getMarkupAmount() {
        return markupAmount;
    }

    public float getValleyLimitedPower() {
        return valleyLimitedPower;
    }

    public void setMarkupAmount(float markupAmount) {
        this.markupAmount = markupAmount;
    }

    public void setValleyLimitedPower(float valleyLimitedPower) {
        this.valleyLimitedPower = valleyLimitedPower;
    }
}
