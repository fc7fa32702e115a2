/*
 * Holds the chargingNum, onceChargingDegree and vehicleOwnerType ints with getters and setters. It
 * does not extend BaseReq, so toString is Object's default rather than JSON, and unset fields read
 * as 0.
 */
package com.pelmelin.cdm.api.req;

public class ModifyUserHabitsReq {

    private int chargingNum;
    private int onceChargingDegree;
    private int vehicleOwnerType;

    public int getChargingNum() {
        return chargingNum;
    }

    public int getOnceChargingDegree() {
        return onceChargingDegree;
    }

    public int getVehicleOwnerType() {
        return vehicleOwnerType;
    }

    public void setChargingNum(int chargingNum) {
        this.chargingNum = chargingNum;
    }

    public void setOnceChargingDegree(int onceChargingDegree) {
        this.onceChargingDegree = onceChargingDegree;
    }

    public void setVehicleOwnerType(int vehicleOwnerType) {
        this.vehicleOwnerType = vehicleOwnerType;
    }
}
