package com.pelmelin.cdm.api.req;

/**
 * A pile number typed by the user, with the area code it is looked up in.
 */
public class NumberReq extends BaseReq {

    private String number;
    private String areaCode;

    public NumberReq(String number, String areaCode) {
        this.number = number;
        this.areaCode = areaCode;
    }
}
