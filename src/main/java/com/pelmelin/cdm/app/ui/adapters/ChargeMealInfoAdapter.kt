/*
 * Fills each recycler_item_charge_meal_info row with the station name and address from one
 * ChargeMealDetail.ListDTO; convert runs on every bind, so a reused row always shows the item at
 * its current position.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.ChargeMealDetail

class ChargeMealInfoAdapter :
    BaseQuickAdapter<ChargeMealDetail.ListDTO, BaseViewHolder>(R.layout.recycler_item_charge_meal_info) {

    override fun convert(holder: BaseViewHolder, item: ChargeMealDetail.ListDTO) {
        val tvStationName = holder.getView<TextView>(R.id.tvStationName)
        val tvStationAddress = holder.getView<TextView>(R.id.tvStationAddress)
        tvStationName.text = item.stationName
        tvStationAddress.text = item.address
    }
}
