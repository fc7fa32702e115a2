/*
 * Reports map-screen events to Umeng analytics through one shared instance. Each call builds its
 * parameter map fresh and no state is kept, so every call is reported.
 */
package com.pelmelin.cdm.utils.data;

import android.text.TextUtils;

import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class MapDataSender {

    private static MapDataSender instance = new MapDataSender();

    private MapDataSender() {

    }

    public static MapDataSender getInstance() {
        return instance;
    }

    /**
     * 地图点击上报
     */
    public void sendStationClick(String stationInfoId) {
        // Repeat clicks on the same station each send an event, unlike the card clicks of the list
        // senders.
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        MobclickAgent.onEvent(Config.getContext(), "mapStationClick", params);
        Timber.d("地图点击场站数据上报%s", stationInfoId);
    }

    /**
     * 地图—》场站详情
     */
    public void sendJumpStationDetail(String stationInfoId) {
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        MobclickAgent.onEvent(Config.getContext(), "mapJumpStationDetail", params);
        Timber.d("地图跳转场站详情数据上报%s", stationInfoId);
    }

    /**
     * 刷新事件上报
     */
    public void sendRefresh(boolean automatic, List<String> screen) {
        Map<String, String> params = new HashMap<>();
        // The screen list is serialized before the check, so it is always logged. It is attached
        // as screen only when the list is non-empty and its JSON is non-empty; otherwise the event
        // carries locationType alone.
        String screenStr = GsonUtil.getGson().toJson(screen);
        params.put("locationType", automatic ? "自动" : "手动");
        if (screen != null && !screen.isEmpty() && !TextUtils.isEmpty(screenStr)) {
            params.put("screen", screenStr);
        }
        MobclickAgent.onEvent(Config.getContext(), "mapRefresh", params);
        Timber.d("地图刷新%s,%s", automatic, screenStr);
    }

    /**
     * 表格item点击事件上报
     */
    public void sendTableClick() {
        // Sends the event id alone, with no parameter map.
        MobclickAgent.onEvent(Config.getContext(), "mapTableClick");
        Timber.d("地图点击table事件上报");
    }

}
