package com.pelmelin.cdm.api.req;

/**
 * Request body carrying only the area code.
 */
public class AreaCodeReq extends BaseReq {

    private String areaCode;

    public AreaCodeReq(String areaCode) {
        this.areaCode = areaCode;
    }
}
