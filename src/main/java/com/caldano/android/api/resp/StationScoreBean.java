/*
 * Holds six float scores for one charging station: avgScore plus five category scores. The bean
 * computes nothing, so avgScore is whatever value was set and is never derived from the other
 * five. Any score that is never set stays at 0.0f and cannot be told apart from a real zero.
 */
package com.caldano.android.api.resp;

public class StationScoreBean {

    private float arroundEquipment;
    /**
     * A caller that wants avgScore to match the category scores must set it explicitly; no setter
     * here updates it.
     */
    private float avgScore;
    private float chargeScale;
    private float chargeSpeed;
    private float environmentFacility;
    private float manageMaintain;

    public float getArroundEquipment() {
        return arroundEquipment;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public float getChargeScale() {
        return chargeScale;
    }

    public float getChargeSpeed() {
        return chargeSpeed;
    }

    public float getEnvironmentFacility() {
        return environmentFacility;
    }

    public float getManageMaintain() {
        return manageMaintain;
    }

    public void setArroundEquipment(float arroundEquipment) {
        this.arroundEquipment = arroundEquipment;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setChargeScale(float chargeScale) {
        this.chargeScale = chargeScale;
    }

    public void setChargeSpeed(float chargeSpeed) {
        this.chargeSpeed = chargeSpeed;
    }

    public void setEnvironmentFacility(float environmentFacility) {
        this.environmentFacility = environmentFacility;
    }

    public void setManageMaintain(float manageMaintain) {
        this.manageMaintain = manageMaintain;
    }
}
