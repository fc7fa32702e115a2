/*
 * Item model for a multi-type BaseQuickAdapter list, in which getItemType picks the row layout.
 * Each constructor fills only the fields its type uses: an activity fee, one nearby record, a list
 * of records, or a position and title. The other fields stay null or 0, so readers must check the
 * item type before using a field.
 */
package com.pelmelin.cdm.app.ui.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.api.resp.StationDetailBean;

import java.util.List;

public class StationDetailSheetBottomEntity implements MultiItemEntity {
    /** header */
    public static int TYPE_HEADER = 0;
    /** 活动费用列表 */
    public static int TYPE_ACTIVITY_FEE = 1;
    /** 站点最单独显示的一个 */
    public static int TYPE_STATION = 2;
    /** 附近 */
    public static int TYPE_NEARBY = 3;
    /** 用于描述某一站点类团体的标题 */
    public static int TYPE_TITLE = 4;

    /**
     * Holds the value the constructor received; it is meant to match one of the TYPE_ constants
     * above.
     */
    private int itemType;
    private List<NearStationBean.RecordsBean> records;
    /* 活动费用列表 */
    private StationDetailBean.ActivityFeeListBean activityFee;
    private int position;
    private NearStationBean.RecordsBean record;
    private String title;

    /**
     * Type-only entry, for example TYPE_HEADER, with every payload field left empty.
     */
    public StationDetailSheetBottomEntity(int itemType) {
        this.itemType = itemType;
    }

    public StationDetailSheetBottomEntity(
            int itemType, StationDetailBean.ActivityFeeListBean activityFee) {
        this.itemType = itemType;
        this.activityFee = activityFee;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public List<NearStationBean.RecordsBean> getRecords() {
        return records;
    }

    public StationDetailBean.ActivityFeeListBean getActivityFee() {
        return activityFee;
    }

    public int getPosition() {
        return position;
    }

    public NearStationBean.RecordsBean getRecord() {
        return record;
    }

    public String getTitle() {
        return title;
    }

    public StationDetailSheetBottomEntity(int itemType, NearStationBean.RecordsBean record) {
        this.itemType = itemType;
        this.record = record;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public StationDetailSheetBottomEntity(
            int itemType, List<NearStationBean.RecordsBean> records) {
        this.itemType = itemType;
        this.records = records;
    }

    /**
     * Used for title rows such as TYPE_TITLE; in entries built by the other constructors, position
     * stays at its default of 0.
     */
    public StationDetailSheetBottomEntity(int itemType, int position, String title) {
        this.itemType = itemType;
        this.position = position;
        this.title = title;
    }
}
