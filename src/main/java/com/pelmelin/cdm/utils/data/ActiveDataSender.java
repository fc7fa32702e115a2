/*
 * Reports activity-related user actions to Umeng analytics through one shared instance. Each
 * method packs its arguments into a string map and sends it under a fixed event id such as
 * activeClick or activeShow. The nested enums supply the Chinese display labels that are sent as
 * parameter values. Every method except sendActiveClick also writes a Timber debug log, and no
 * state is kept between calls.
 */
package com.pelmelin.cdm.utils.data;

import com.pelmelin.cdm.api.common.ActvieCommonRequest;
import com.pelmelin.cdm.api.resp.ActiveCommonShowSenderEntry;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.framework.common.Config;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ActiveDataSender {

    private static ActiveDataSender instance = new ActiveDataSender();
    private ActiveDataSender(){}

    public static ActiveDataSender getInstance(){
        return instance;
    }

    /**
     * A null type sends nothing. Otherwise the type's numeric code and label are sent along with
     * the id and name, which go into the map as given.
     */
    public void sendActiveClick(ActvieCommonRequest.ACTIVE_LIST_TYPE type, String activeId, String activeName){
        if (type == null) {
            return;
        }
        Map<String,String> params = new HashMap<>();
        params.put("activeType", String.valueOf(type.getCode()));
        params.put("activeTypeName", type.getLable());
        params.put("activeId", activeId);
        params.put("activeName", activeName);
        MobclickAgent.onEvent(Config.getContext(), "activeClick",params);
    }

    /**
     * Null or empty entries send nothing. Otherwise the whole list is serialized to one JSON
     * string under showList, so a single event carries every shown activity.
     */
    public void sendActiveShow(List<ActiveCommonShowSenderEntry> entries){
        if (entries == null || entries.isEmpty()) {
            return;
        }
        String showList = GsonUtil.getGson().toJson(entries);
        Map<String,String> params = new HashMap<>();
        params.put("showList", showList);
        MobclickAgent.onEvent(Config.getContext(), "activeShow",params);
        Timber.d("活动被展示%s", showList);
    }

    /**
     * Expects a non-null table, since its label is read directly. The label text, not the enum
     * name, is what gets reported.
     */
    public void sendActiveTableClick(ActiveTable table){
        Map<String,String> params = new HashMap<>();
        params.put("table", table.getLable());
        MobclickAgent.onEvent(Config.getContext(), "activeTypeClick",params);
        Timber.d("活动分类被点击:%s", table.getLable());
    }

    public void sendErrorCollection(ErrorCollectionFrom from){
        Map<String,String> params = new HashMap<>();
        params.put("from", from.getLable());
        MobclickAgent.onEvent(Config.getContext(), "errorCollection",params);
        Timber.d("信息纠错:%s", from.getLable());
    }

    /**
     * Names the screen an error correction was started from. The label is the value sent as from.
     */
    public enum ErrorCollectionFrom {
        DETAIL_STATION("场站详情"),
        DETAIL_ACTIVE("活动详情");

        private String lable;

        ErrorCollectionFrom(String lable) {
            this.lable = lable;
        }

        public String getLable() {
            return lable;
        }
    }

    public enum ActiveTable {
        TABLE1("各家活动"),
        TABLE2("即时优惠"),
        TABLE3("优惠包购买"),
        TABLE4("新人福利");

        private String lable;

        ActiveTable(String lable) {
            this.lable = lable;
        }

        public String getLable() {
            return lable;
        }
    }

}
