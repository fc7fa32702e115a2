/*
 * Holds an area code and a list of MapFilterBean filters; it does not extend BaseReq, so toString
 * is not JSON.
 */
package com.pelmelin.cdm.api.req;

import com.pelmelin.cdm.api.resp.MapFilterBean;

import java.util.List;

public class StationMapReq {

    private String areaCode;
    private List<MapFilterBean> mapFliterResList;

    public String getAreaCode() {
        return areaCode;
    }

    public List<MapFilterBean> getMapFliterResList() {
        return mapFliterResList;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * The parameter name differs from the field, but the value is stored in mapFliterResList as
     * given.
     */
    public void setMapFliterResList(List<MapFilterBean> mapFliterReqList) {
        this.mapFliterResList = mapFliterReqList;
    }

}
