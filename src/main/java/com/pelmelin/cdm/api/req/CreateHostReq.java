/*
 * Request body with appCode, skipLocation and skipId strings, plus two public string constants;
 * toString comes from BaseReq as JSON.
 */
package com.pelmelin.cdm.api.req;

public class CreateHostReq extends BaseReq {

    /**
     * Both constants are public static but not final, so an assignment anywhere changes the value
     * every reader sees.
     */
    public static String STATIONDETAIL = "stationDetail";
    public static String ACTIVITYDETAIL = "activitydetail";

    private String appCode;
    private String skipLocation;
    private String skipId;

    public String getAppCode() {
        return appCode;
    }

    public String getSkipId() {
        return skipId;
    }

    public String getSkipLocation() {
        return skipLocation;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setSkipId(String skipId) {
        this.skipId = skipId;
    }

    public void setSkipLocation(String skipLocation) {
        this.skipLocation = skipLocation;
    }
}
