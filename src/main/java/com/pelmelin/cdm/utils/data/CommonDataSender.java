/*
 * Reports navigation, charging, activity and station-detail events to Umeng analytics through one
 * shared instance. Navigation starts are deduplicated per source screen. Each NavEventType that
 * has a list keeps the ids it has already reported, reportNavEvent routes a call to the matching
 * list, and clearNavRecords empties one list so its ids can be reported again. The other send
 * methods keep no state and report on every call.
 */
package com.pelmelin.cdm.utils.data;

import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CommonDataSender {

    private static CommonDataSender instance = new CommonDataSender();

    private CommonDataSender() {

    }

    public static CommonDataSender getInstance() {
        return instance;
    }

    /**
     * PRIVILEGECHARGE and LIMITDISCOUNT have no record list and no case in either switch, so
     * reporting or clearing them does nothing.
     */
    public enum NavEventType {
        PRIVILEGECHARGE,
        NEARBY,
        LIMITDISCOUNT,
        MAP,
        RECOMMEND,
        LOWPRICE,
        DETAIL,
    }

    /**
     * One list of already reported ids per navigation source. The lists grow only through
     * reportStartNavClick and shrink only through clearNavRecords.
     */
    private List<String> nearbyStationIds = new ArrayList<>();
    private List<String> mapStationIds = new ArrayList<>();
    private List<String> recommendStationIds = new ArrayList<>();
    private List<String> lowPriceStationIds = new ArrayList<>();
    private List<String> detailStationIds = new ArrayList<>();

    /**
     * Only the list for the given type is cleared. A null type throws NullPointerException at the
     * switch.
     */
    public void clearNavRecords(NavEventType type) {
        switch (type) {
            case NEARBY:
                nearbyStationIds.clear();
                break;
            case MAP:
                mapStationIds.clear();
                break;
            case RECOMMEND:
                recommendStationIds.clear();
                break;
            case LOWPRICE:
                lowPriceStationIds.clear();
                break;
            case DETAIL:
                detailStationIds.clear();
                break;
            default:
                break;
        }
    }

    /**
     * The value passed as lng is both the dedup key and the stationInfoId parameter, and lat is
     * sent as stationName. Example: reporting id A from NEARBY twice sends one event, and after
     * clearNavRecords(NEARBY) the next call sends again. The id is recorded only after onEvent
     * returns, so an exception there leaves it unrecorded.
     */
    private void reportStartNavClick(String from, List<String> appendedStationIds, String lng, String lat) {
        if (appendedStationIds.contains(lng)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("stationInfoId", lng);
        params.put("stationName", lat);
        params.put("from", from);
        MobclickAgent.onEvent(Config.getContext(), "startNavClick", params);
        appendedStationIds.add(lng);
        Timber.d("%s:开始导航%s,%s", from, lng, lat);
    }

    /**
     * Maps each type to its Chinese from label and its own list, so each source deduplicates
     * separately. Reporting id A from MAP and then from DETAIL sends two events.
     */
    public void reportNavEvent(NavEventType eventType, String lng, String lat) {

        switch (eventType) {
            case NEARBY:
                reportStartNavClick("最近电站", nearbyStationIds, lng, lat);
                break;
            case MAP:
                reportStartNavClick("地图找站", mapStationIds, lng, lat);
                break;
            case RECOMMEND:
                reportStartNavClick("附近推荐", recommendStationIds, lng, lat);
                break;
            case LOWPRICE:
                reportStartNavClick("低价榜", lowPriceStationIds, lng, lat);
                break;
            case DETAIL:
                reportStartNavClick("详情页", detailStationIds, lng, lat);
                break;
            default:
                break;
        }
    }

    /**
     * 去充电。
     */
    public void sendGotoCharge(String from, String stationId, String stationName, String serverName) {
        // Sends on every call with no dedup, unlike the navigation events.
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("stationId", stationId);
        params.put("stationName", stationName);
        params.put("serverName", serverName);
        MobclickAgent.onEvent(Config.getContext(), "gotoCharge", params);
        Timber.d("前往充电:%s,%s,%s,%s", from, stationId, stationName, serverName);
    }

    /**
     * Join and refuse take the same parameters and differ only in event id and log text.
     */
    public void sendActiveJoin(String activeId, String activeName) {
        Map<String, String> params = new HashMap<>();
        params.put("activeId", activeId);
        params.put("activeName", activeName);
        MobclickAgent.onEvent(Config.getContext(), "activeJoin", params);
        Timber.d("活动参加:%s,%s", activeId, activeName);
    }

    public void sendActiveRefuse(String activeId, String activeName) {
        Map<String, String> params = new HashMap<>();
        params.put("activeId", activeId);
        params.put("activeName", activeName);
        MobclickAgent.onEvent(Config.getContext(), "activeRefuse", params);
        Timber.d("活动拒绝:%s,%s", activeId, activeName);
    }


    /**
     * 场站详情进入数据。
     */
    public void sendStationDetailEnter(String from, String stationId, String stationName) {
        Map<String, String> params = new HashMap<>();
        params.put("from", from);
        params.put("stationId", stationId);
        params.put("stationName", stationName);
        MobclickAgent.onEvent(Config.getContext(), "stationDetailEnter", params);
        Timber.d("场站数据详情进入%s,%s,%s", from, stationId, stationName);
    }


}
