package com.pelmelin.cdm.api.req;

/**
 * A phone number and the SMS code sent to it.
 */
public class PhoneCodeReq extends BaseReq {

    private String phone;
    private String code;

    public PhoneCodeReq(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
