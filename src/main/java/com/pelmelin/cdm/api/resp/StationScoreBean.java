/*
 * Per-station rating breakdown: an average plus five category scores, each a float with a plain
 * getter and setter. avgScore is stored, not computed from the other five, so setting a category
 * leaves the average unchanged. Every score reads 0.0 until set, and no range is enforced.
 */
package com.pelmelin.cdm.api.resp;

public class StationScoreBean {
    /**
     * Float precision applies: 4.7f widened to double is not equal to 4.7, so exact comparisons
     * against double literals fail.
     */
    private float avgScore;
    private float chargeSpeed;
    private float manageMaintain;
    private float environmentFacility;
    private float arroundEquipment;
    private float chargeScale;

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setChargeSpeed(float chargeSpeed) {
        this.chargeSpeed = chargeSpeed;
    }

    public void setManageMaintain(float manageMaintain) {
        this.manageMaintain = manageMaintain;
    }

    public void setEnvironmentFacility(float environmentFacility) {
        this.environmentFacility = environmentFacility;
    }

    public void setArroundEquipment(float arroundEquipment) {
        this.arroundEquipment = arroundEquipment;
    }

    public void setChargeScale(float chargeScale) {
        this.chargeScale = chargeScale;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public float getChargeSpeed() {
        return chargeSpeed;
    }

    public float getManageMaintain() {
        return manageMaintain;
    }

    public float getEnvironmentFacility() {
        return environmentFacility;
    }

    public float getArroundEquipment() {
        return arroundEquipment;
    }

    public float getChargeScale() {
        return chargeScale;
    }
}
