/*
 * Carries the charging details produced once a voucher is applied: connector, equipment, order id
 * and station name, all strings set and read through plain accessors with no checks.
 */
package com.pelmelin.cdm.api.resp;

/**
 * 使用券后生成的充电信息
 */
public class PrivilegeChargeResultBean {

    private String connectorId;
    private String connectorName;
    private String equipmentId;
    /**
     * Kept as a String here, while PrivilegeCommonAddressBean stores a field of the same name as
     * an int, so values passed between them need converting.
     */
    private String mealOrderId;
    private String stationName;
    public String getConnectorId() {
        return connectorId;
    }

    public String getConnectorName() {
        return connectorName;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public String getMealOrderId() {
        return mealOrderId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setConnectorId(String connectorId) {
        this.connectorId = connectorId;
    }

    public void setConnectorName(String connectorName) {
        this.connectorName = connectorName;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public void setMealOrderId(String mealOrderId) {
        this.mealOrderId = mealOrderId;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }
}
