/*
 * A read-only result of confirming a meal purchase. It holds the order id plus the fields of a
 * WeChat pay request, each kept as a string with only a getter.
 */
package com.pelmelin.cdm.api.resp;

/**
 * A confirmed meal order and the WeChat pay request to pay it with.
 */
public class ChargeMealConfirmBuyResult {

    private String mealOrderId;
    private String appid;
    private String partnerid;
    private String prepayid;
    private String packageName;
    private String noncestr;
    /**
     * Kept as a string, not a number, so it is passed on exactly as the server wrote it.
     */
    private String timestamp;
    private String sign;

    public String getMealOrderId() {
        return mealOrderId;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
