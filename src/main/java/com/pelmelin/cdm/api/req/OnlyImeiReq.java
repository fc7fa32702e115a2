/*
 * A request body with one settable field, added to what BaseReq carries.
 */
package com.pelmelin.cdm.api.req;

/**
 * Registers the device id.
 */
public class OnlyImeiReq extends BaseReq {

    private String imei;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
