/*
 * Holds one download address for each of two app stores, read through getters only.
 */
package com.pelmelin.cdm.api.resp;

/**
 * Download addresses per app store.
 */
public class UpdateSubModel {

    private String huawei;
    private String oppo;

    public String getHuawei() {
        return huawei;
    }

    public String getOppo() {
        return oppo;
    }
}
