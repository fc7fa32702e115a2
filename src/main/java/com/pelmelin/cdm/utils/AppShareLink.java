/*
 * Builds relative mini-program page paths with query strings for sharing: home, service, station,
 * price list, activity share, and a page that receives a URL. Only the user fields of the two home
 * links and the URL of the read link pass through encodeParam. All other values, and the device id
 * from DeviceUtils where one is added, are concatenated as given.
 */
package com.pelmelin.cdm.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * 小程序分享链接助手
 */
public class AppShareLink {

    private static String homePath = "pages/index/index";
    private static String servicePath = "pages/service/index";
    private static String stationPath = "pages/station/index";
    private static String activeSharePagePath = "pages/activeshare/index";
    private static String readEwmPath = "pages/readewm/index?url=";
    private static String priceListPath = "pages/pricelist/index";

    public static String buildHomeLink(String phone, String headImgUrl, String userName) {
        // &, =, # and spaces in the values are encoded so that they stay inside their parameter;
        // other characters are kept as given.
        return homePath + "?phone=" + encodeParam(phone) + "&headImgUrl=" + encodeParam(headImgUrl) + "&userName=" + encodeParam(userName);
    }

    /**
     * mealOrderId and deviceNumber are appended unencoded after the encoded user fields.
     */
    public static String buildHomeLinkWithOrder(String phone, String headImgUrl, String userName, String mealOrderId, String deviceNumber) {
        return homePath + "?phone=" + encodeParam(phone) + "&headImgUrl=" + encodeParam(headImgUrl) + "&userName=" + encodeParam(userName) + "&mealOrderId=" + mealOrderId + "&deviceNumber=" + deviceNumber;
    }

    /**
     * Appends the device's unique id from DeviceUtils as imei.
     */
    public static String buildServiceLink(String appId, String areaCode, String appCode) {
        return servicePath + "?appId=" + appId + "&areaCode=" + areaCode + "&appCode=" + appCode + "&imei=" + DeviceUtils.getUniqueDeviceId();
    }

    public static String buildPriceListLink(String lng, String lat, String areaCode) {
        return priceListPath + "?stationLng=" + lng + "&stationLat=" + lat + "&areaCode=" + areaCode + "&imei=" + DeviceUtils.getUniqueDeviceId();
    }

    /**
     * ActivityId is added only for a non-empty activityId; TextUtils.isEmpty treats null and ""
     * alike.
     */
    public static String buildStationLinkWithActivity(String lng, String lat, String stationInfoId, String activityId, String areaCode) {
        String link = stationPath + "?stationLng=" + lng + "&stationLat=" + lat + "&stationInfoId=" + stationInfoId + "&imei=" + DeviceUtils.getUniqueDeviceId() + "&areaCode=" + areaCode;
        if (!TextUtils.isEmpty(activityId)) {
            link += "&ActivityId=" + activityId;
        }
        return link;
    }

    public static String buildActiveShareLink(String activityId) {
        // The activity id is appended as given, so a % in it is kept literally.
        String link = activeSharePagePath + "?ActivityId=" + activityId;
        link += "&imei=" + DeviceUtils.getUniqueDeviceId();
        return link;
    }

    public static String buildReadEwmLink(String url) {
        // &, =, # and spaces in the url are encoded after "url=", so its own query separators stay
        // inside this parameter.
        return readEwmPath + encodeParam(url);
    }

    /**
     * Replacing & first is harmless because later replacements only add %, which is never
     * replaced; e.g. "a b&c" becomes "a%20b%26c". A null value stays null and the concatenation
     * then writes the text "null".
     */
    private static String encodeParam(String value) {
        return value == null ? null : value.replace("&", "%26").replace("=", "%3D").replace("#", "%23").replace(" ", "%20");
    }
}
