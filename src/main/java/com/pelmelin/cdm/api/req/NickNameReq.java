package com.pelmelin.cdm.api.req;

/**
 * Request body carrying only the new nickname.
 */
public class NickNameReq extends BaseReq {

    private String nickName;

    public NickNameReq(String nickName) {
        this.nickName = nickName;
    }
}
