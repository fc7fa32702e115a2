/*
 * Serializable data holder for an area entry with an area code, a numeric id and a name, plus a
 * city response list held as a plain Object.
 */
package com.pelmelin.cdm.api.resp;

import java.io.Serializable;

public class AreaCodeListBean implements Serializable {

    /**
     * Typed as Object, so callers must check or cast whatever was stored before use; its getter
     * and setter pass the value through unchanged.
     */
    private Object areaCityResponseList;
    private String areaCode;
    private int id;
    private String name;

    public Object getAreaCityResponseList() {
        return areaCityResponseList;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAreaCityResponseList(Object areaCityResponseList) {
        this.areaCityResponseList = areaCityResponseList;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
