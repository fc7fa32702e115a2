/*
 * Reports recommended-station events to Umeng analytics through one shared instance. Card clicks,
 * route views and card scans are deduplicated per station id under the click, road and scan keys
 * of actionStationIds. clearRecords resets all three so ids can be reported again. Relocation and
 * refresh events keep no state and report on every call.
 */
package com.pelmelin.cdm.utils.data;

import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class RecommendStationDataSender {

    private static RecommendStationDataSender instance = new RecommendStationDataSender();

    private RecommendStationDataSender() {

    }

    public static RecommendStationDataSender getInstance() {
        return instance;
    }

    /**
     * Holds the reported ids for each action key. Lists are created on first use, so either a
     * missing key or an empty list lets the next id through.
     */
    private Map<String, List<String>> actionStationIds = new HashMap<>();

    /**
     * 重新定位事件的上报
     */
    public void sendReLocationClick(String oldLng, String oldLat, String newLng, String newLat) {
        // Sends the old and new coordinates together in one reLocationClick event. Unlike the
        // other methods here, it writes no debug log.
        Map<String, String> params = new HashMap<>();
        params.put("oldLng", oldLng);
        params.put("oldLat", oldLat);
        params.put("newLng", newLng);
        params.put("newLat", newLat);
        MobclickAgent.onEvent(Config.getContext(), "reLocationClick", params);
    }

    /**
     * 推荐场站—刷新上报
     */
    public void sendStationRefresh(boolean auto, String lng, String lat) {
        // auto picks the automatic or manual label for locationType.
        Map<String, String> params = new HashMap<>();
        params.put("locationType", auto ? "自动" : "手动");
        params.put("stationLng", lng);
        params.put("stationLat", lat);
        MobclickAgent.onEvent(Config.getContext(), "recommendStationRefresh", params);
        Timber.d("推荐场站刷新上报%s,%s,%s", auto, lng, lat);
    }

    /**
     * 推荐场站—清除上报纪录
     */
    public void clearRecords() {
        actionStationIds.clear();
    }


    /**
     * 推荐场站—场站卡片点击上报
     */
    public void sendStationCardClick(String stationInfoId, String stationName) {
        // A repeat id returns before any event is sent or recorded, so only the name from the
        // first report is ever sent for that id.
        if (actionStationIds.get("click") != null && actionStationIds.get("click").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "recommendStationCardClick", params);
        // Adds the id after sending; the first click creates the list under click.
        if (actionStationIds.get("click") != null) {
            actionStationIds.get("click").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("click", ids);
        }
        Timber.d("推荐场站卡片点击上报%s,%s", stationInfoId, stationName);
    }

    /**
     * 推荐场站—场站查看路线点击上报
     */
    public void sendStationRoad(String stationInfoId, String stationName) {
        // Same pattern under road: viewing the route to station B twice sends one
        // recommendStationRoad until clearRecords.
        if (actionStationIds.get("road") != null && actionStationIds.get("road").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "recommendStationRoad", params);
        if (actionStationIds.get("road") != null) {
            actionStationIds.get("road").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("road", ids);
        }
        Timber.d("推荐场站查看路线%s,%s", stationInfoId, stationName);
    }

    /**
     * 推荐场站—场站卡片选中上报
     */
    public void sendStationCardScan(String stationInfoId, String stationName) {
        // scan keeps its own list, so a station that was already clicked is still reported on its
        // first scan.
        if (actionStationIds.get("scan") != null && actionStationIds.get("scan").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "recommendStationCardScan", params);
        if (actionStationIds.get("scan") != null) {
            actionStationIds.get("scan").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("scan", ids);
        }
        Timber.d("推荐场站卡片选中上报%s,%s", stationInfoId, stationName);
    }

}
