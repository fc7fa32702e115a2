/*
 * Request body pairing a URL with an area code, both set in the constructor and replaceable by
 * setters; toString comes from BaseReq.
 */
package com.pelmelin.cdm.api.req;

public class UrlReq extends BaseReq {

    private String url;
    private String areaCode;

    public UrlReq(String url, String areaCode) {
        this.url = url;
        this.areaCode = areaCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getUrl() {
        return url;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
