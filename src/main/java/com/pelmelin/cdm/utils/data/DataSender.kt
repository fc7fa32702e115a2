/*
 * Sends two analytics events through Umeng's MobclickAgent, one for a list of stations shown in a
 * popup and one for a station click, and logs each event's arguments with Timber.
 */
package com.pelmelin.cdm.utils.data

import com.pelmelin.cdm.api.params.StationNameIDParam
import com.pelmelin.cdm.utils.GsonUtil
import com.pelmelin.framework.common.Config
import com.umeng.analytics.MobclickAgent
import timber.log.Timber

/**
 * 数据上报
 */
object DataSender {

    /**
     * A null or empty list sends nothing; otherwise the whole list goes as one JSON string under
     * the "stations" key.
     */
    fun reportAutoPopStations(stations: MutableList<StationNameIDParam>?) {
        if (stations.isNullOrEmpty()) {
            return
        }
        val jsonString = GsonUtil.getGson().toJson(stations)
        if (jsonString.isNullOrEmpty()) {
            return
        }
        val arguments = mapOf(Pair("stations", jsonString))
        MobclickAgent.onEvent(Config.getContext(), "locationStationsPop", arguments)
        Timber.d("数据上报:autoPopStations--->${arguments}")
    }

    /**
     * 主动上报弹框中站点的点击事件
     */
    fun reportStationClick(stationId: String, stationName: String) {
        val arguments =
            mapOf(Pair("stationId", stationId), Pair("stationName", stationName))
        MobclickAgent.onEvent(Config.getContext(), "locationStationsPopClick", arguments)
        Timber.d("数据上报:autoPopStationsClick--->${arguments}")
    }
}
