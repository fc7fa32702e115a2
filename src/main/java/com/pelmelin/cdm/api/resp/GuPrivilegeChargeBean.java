package com.pelmelin.cdm.api.resp;

import java.util.List;

/**
 * One page of the stations a valley-time meal can be used at.
 */
public class GuPrivilegeChargeBean {

    private int current;
    private int pages;
    private int total;
    private List<PrivilegeChargeBean> records;

    public List<PrivilegeChargeBean> getRecords() {
        return records;
    }
}
