package com.pelmelin.cdm.api.resp;

/**
 * The user's latest meal order in an area: its id and the "title:text" line the mine page shows.
 */
public class ChargeRecentBuyInfo {

    private String id;
    private String flag;

    public String getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }
}
