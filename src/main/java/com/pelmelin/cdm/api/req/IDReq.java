package com.pelmelin.cdm.api.req;

/**
 * Request body carrying only an id.
 */
public class IDReq extends BaseReq {

    private int id;

    public IDReq(int id) {
        this.id = id;
    }
}
