/*
 * Request body holding one int sex value, fixed at construction.
 */
package com.pelmelin.cdm.api.req;

public class SexReq extends BaseReq{

    private int sex;

    public SexReq(int sex) {
        this.sex = sex;
    }
}
