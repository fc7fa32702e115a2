/*
 * Reports share actions to Umeng analytics through MobclickAgent, with one event name per kind of
 * shared content, and writes a debug log line for each. One eagerly created instance serves all
 * callers. Every method gets the application context from Config at call time. Three methods
 * attach the shared item's id and name under the same two keys; the low-price share sends its
 * event with no attributes.
 */
package com.pelmelin.cdm.utils.data;

import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Tips: 分享事件
 */
public class ShareDataSender {

    /**
     * Created during class initialization, so getInstance never returns null and needs no locking.
     */
    private static ShareDataSender instance = new ShareDataSender();

    private ShareDataSender() {

    }

    public static ShareDataSender getInstance() {
        return instance;
    }

    /**
     * 分享活动
     */
    public void shareActivity(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("shareId", id);
        map.put("shareTitle", name);
        MobclickAgent.onEvent(Config.getContext(), "activeShare", map);
        Timber.d("活动分享:%s", id);
    }

    /**
     * 分享运营商
     */
    public void shareServiceProvider(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("shareId", id);
        map.put("shareTitle", name);
        MobclickAgent.onEvent(Config.getContext(), "serverProviderShare", map);
        Timber.d("运营商分享:%s", id);
    }

    /**
     * 分享低价榜
     */
    public void shareLowPrice() {
        MobclickAgent.onEvent(Config.getContext(), "lowPriceShare");
        Timber.d("低价榜分享点击上报");
    }

    /**
     * 分享车站
     */
    public void shareStation(String id, String name) {
        Map<String, String> map = new HashMap<>();
        map.put("shareId", id);
        map.put("shareTitle", name);
        MobclickAgent.onEvent(Config.getContext(), "stationShare", map);
        Timber.d("运营商分享:%s", id);
    }
}
