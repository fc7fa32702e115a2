/*
 * Pairs a service provider's detail record with its list of active items, as two plain fields
 * stored and returned by reference; either stays null until its setter is called.
 */
package com.pelmelin.cdm.api.resp;

import java.util.List;

public class ServerProviderWrapper {
    private List<ServiceProviderActvieListBean> actvieList;
    private ServiceProviderDetailBean detail;

    public List<ServiceProviderActvieListBean> getActvieList() {
        return actvieList;
    }

    public ServiceProviderDetailBean getDetail() {
        return detail;
    }

    public void setActvieList(List<ServiceProviderActvieListBean> actvieList) {
        this.actvieList = actvieList;
    }

    public void setDetail(ServiceProviderDetailBean detail) {
        this.detail = detail;
    }
}
