package com.pelmelin.cdm.api.resp;

/**
 * One constant of the update config list; constantName holds the update description as JSON.
 */
public class UpdateListModel {

    private String constantName;

    public String getConstantName() {
        return constantName;
    }
}
