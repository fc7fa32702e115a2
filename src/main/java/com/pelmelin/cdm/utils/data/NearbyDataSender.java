/*
 * Reports nearest-station list events to Umeng analytics through one shared instance. Card clicks,
 * route views and card scans are deduplicated per station id. Each is kept under its own key in
 * actionStationIds (click, road or scan), and clearRecords empties all three. Refreshes, table
 * clicks and the app-start location report on every call.
 */
package com.pelmelin.cdm.utils.data;

import com.blankj.utilcode.util.DeviceUtils;
import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class NearbyDataSender {

    private static NearbyDataSender instance = new NearbyDataSender();

    private NearbyDataSender() {

    }

    public static NearbyDataSender getInstance() {
        return instance;
    }

    /**
     * Maps an action key to the ids already reported for it. A key's list is created on its first
     * report and lasts until clearRecords.
     */
    private Map<String,List<String>> actionStationIds = new HashMap<>();


    /**
     * 最近充电站—table点击上报
     */
    public void sendTableClick() {
        MobclickAgent.onEvent(Config.getContext(), "nearbyTableClick");
        Timber.d("最近充电站点击table事件上报");
    }

    /**
     * 最近充电站—刷新上报
     */
    public void sendStationRefresh(boolean auto, String lng, String lat) {
        // The given coordinates are sent as stationLng and stationLat, and auto chooses the
        // automatic or manual label.
        Map<String, String> params = new HashMap<>();
        params.put("locationType", auto ? "自动" : "手动");
        params.put("stationLng", lng);
        params.put("stationLat", lat);
        MobclickAgent.onEvent(Config.getContext(), "nearbyStationRefresh", params);
        Timber.d("最近电站刷新上报%s,%s,%s", auto, lng, lat);
    }

    /**
     * 最近充电站—清除上报纪录
     */
    public void clearRecords() {
        actionStationIds.clear();
    }

    /**
     * 上报app启动位置信息
     */
    public void sendAppStartLocation(String userId, String isInStation) {
        // Adds the device id from DeviceUtils to the caller's user id. The device id is read
        // twice, once for the event and once for the log.
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("deviceId", DeviceUtils.getUniqueDeviceId());
        params.put("isInStation", isInStation);
        MobclickAgent.onEvent(Config.getContext(), "appStartLocation", params);
        Timber.d("上报app启动位置信息%s,%s,%s", userId, DeviceUtils.getUniqueDeviceId(), isInStation);
    }

    /**
     * 最近充电站—场站卡片点击上报
     */
    public void sendStationCardClick(String stationInfoId, String stationName) {
        // Example: clicking station A twice sends one nearbyStationCardClick. A route view or scan
        // of A is checked against its own list and still sends.
        if (actionStationIds.get("click") != null && actionStationIds.get("click").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "nearbyStationCardClick", params);
        // Recording happens only after onEvent returns, and the first click creates the list.
        if (actionStationIds.get("click") != null) {
            actionStationIds.get("click").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("click", ids);
        }
        Timber.d("最近场站点击上报%s,%s", stationInfoId, stationName);
    }

    /**
     * 最近充电站—场站查看路线点击上报
     */
    public void sendStationRoad(String stationInfoId, String stationName) {
        // Same dedup as card clicks, but under the road key.
        if (actionStationIds.get("road") != null && actionStationIds.get("road").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "nearbyStationRoad", params);
        if (actionStationIds.get("road") != null) {
            actionStationIds.get("road").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("road", ids);
        }
        Timber.d("最近场站查看路线%s,%s", stationInfoId, stationName);
    }

    /**
     * 最近充电站—场站曝光上报
     */
    public void sendStationCardScan(String stationInfoId, String stationName) {
        // An exposure of a given station is reported once until clearRecords, however many times
        // this is called with that id.
        if (actionStationIds.get("scan") != null && actionStationIds.get("scan").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "nearbyStationCardScan", params);
        if (actionStationIds.get("scan") != null) {
            actionStationIds.get("scan").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("scan", ids);
        }
        Timber.d("最近电站曝光数据上报%s,%s", stationInfoId, stationName);
    }
}
