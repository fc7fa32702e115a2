/*
 * Stores the global area code and coordinates as strings in Config's preferences under three fixed
 * keys, through one eagerly created instance. Getters return an empty string for an unset key, and
 * setters turn null into an empty string, so callers see empty rather than null for missing
 * values.
 */
package com.pelmelin.cdm.utils;

import com.pelmelin.framework.common.Config;

public class GlobalAreaDataHelper {

    private static GlobalAreaDataHelper instance = new GlobalAreaDataHelper();

    private GlobalAreaDataHelper() {
    }

    public static GlobalAreaDataHelper getInstance() {
        return instance;
    }

    /**
     * Clearing writes empty strings instead of removing the keys, which the getters cannot tell
     * apart from values that were never set.
     */
    public void clearGlobalArea() {
        Config.getPreferences().putString("globalAreaCode", "");
        Config.getPreferences().putString("globalLat", "");
        Config.getPreferences().putString("globalLng", "");
    }

    /**
     * 获取 全局域的 区域码
     */
    public String getAreaCode() {
        return Config.getPreferences().getString("globalAreaCode", "");
    }

    public String getLat() {
        return Config.getPreferences().getString("globalLat", "");
    }

    public String getLng() {
        return Config.getPreferences().getString("globalLng", "");
    }

    public void setAreaCode(String code) {
        code = (null == code) ? "" : code;

        Config.getPreferences().putString("globalAreaCode", code);
    }

    public void setLat(String lat) {
        lat = (null == lat) ? "" : lat;

        Config.getPreferences().putString("globalLat", lat);
    }

    public void setLng(String lng) {
        lng = (null == lng) ? "" : lng;

        Config.getPreferences().putString("globalLng", lng);
    }
}
