/*
 * Request body holding one birthday string, set only through the constructor.
 */
package com.pelmelin.cdm.api.req;

public class BirthdayReq extends BaseReq {

    private String birthday;

    public BirthdayReq(String birthday) {
        this.birthday = birthday;
    }
}
