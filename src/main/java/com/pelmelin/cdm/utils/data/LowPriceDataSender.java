/*
 * Reports low-price list events to Umeng analytics through one shared instance. Card clicks and
 * card scans are deduplicated per station id. actionStationIds maps each action key, click or
 * scan, to the ids already reported for it. clearRecords empties the whole map so every id can be
 * reported again, while table clicks and refreshes report on every call.
 */
package com.pelmelin.cdm.utils.data;

import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class LowPriceDataSender {

    private static LowPriceDataSender instance = new LowPriceDataSender();

    private LowPriceDataSender() {

    }

    public static LowPriceDataSender getInstance() {
        return instance;
    }

    /**
     * Lists are created on the first report of each action, so a missing key means nothing of that
     * action has been reported since the last clear.
     */
    private Map<String,List<String>> actionStationIds = new HashMap<>();


    /**
     * 低价榜—table点击上报
     */
    public void sendTableClick() {
        MobclickAgent.onEvent(Config.getContext(), "lowPriceTableClick");
        Timber.d("低价榜table点击上报");
    }


    /**
     * 低价榜—刷新上报
     */
    public void sendStationRefresh(boolean auto, String areaName) {
        // auto chooses the Chinese label sent as locationType: true for automatic, false for
        // manual.
        Map<String, String> params = new HashMap<>();
        params.put("locationType", auto ? "自动" : "手动");
        params.put("areaName", areaName);
        MobclickAgent.onEvent(Config.getContext(), "lowPriceStationRefresh", params);
        Timber.d("低价榜刷新上报%s,%s", auto, areaName);
    }

    /**
     * 低价榜—清除上报纪录
     */
    public void clearRecords() {
        actionStationIds.clear();
    }

    /**
     * 低价榜—场站卡片点击上报
     */
    public void sendStationCardClick(String stationInfoId, String stationName) {
        // Example: clicking station A twice sends one lowPriceStationCardClick. Scanning A
        // afterwards still sends, because scan keeps its own list.
        if (actionStationIds.get("click") != null && actionStationIds.get("click").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "lowPriceStationCardClick", params);
        // Records the id after sending, creating the click list on first use.
        if (actionStationIds.get("click") != null) {
            actionStationIds.get("click").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("click", ids);
        }
        Timber.d("低价榜卡片点击上报%s,%s", stationInfoId, stationName);
    }


    /**
     * 低价榜—场站卡片选中上报
     */
    public void sendStationCardScan(String stationInfoId, String stationName) {
        if (actionStationIds.get("scan") != null && actionStationIds.get("scan").contains(stationInfoId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", stationInfoId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "lowPriceStationCardScan", params);
        if (actionStationIds.get("scan") != null) {
            actionStationIds.get("scan").add(stationInfoId);
        } else {
            List<String> ids = new ArrayList<>();
            ids.add(stationInfoId);
            actionStationIds.put("scan", ids);
        }
        Timber.d("低价榜场站卡片选中上报%s,%s", stationInfoId, stationName);
    }

}
