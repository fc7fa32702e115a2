/*
 * Request body carrying one header image string, set at construction.
 */
package com.pelmelin.cdm.api.req;

public class UserHeaderReq extends BaseReq {

    private String headerImg;


    public UserHeaderReq(String headerImg) {
        this.headerImg = headerImg;
    }

}
