package com.pelmelin.cdm.api;

import com.blankj.utilcode.util.DeviceUtils;
import com.pelmelin.framework.common.net.AbsCommonParamsInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the device id with every request: the server keeps the device's user (addImei,
 * findUserInfo) under it.
 */
public class CommonParamsInterceptor extends AbsCommonParamsInterceptor {

    @Override
    public Map<String, String> getHeaderMap() {
        Map<String, String> headers = new HashMap<>();
        headers.put("imei", DeviceUtils.getUniqueDeviceId());
        return headers;
    }

    @Override
    public Map<String, String> getQueryParamMap() {
        return null;
    }

    @Override
    public Map<String, String> getFormBodyParamMap() {
        return null;
    }
}
