/*
 * Binds ChargeSiteBuyGuData stations to recycle_item_charge_station rows with name, address,
 * distance and an optional markup label, plus an add flag driven by _getIsAdd(). Taps on tvAddFlag
 * are passed to the adapter's child-click listener, which decides what adding does.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.ChargeSiteBuyGuData
import com.pelmelin.cdm.exts.setLeftDrawableRes

import java.text.DecimalFormat

class ChargeStationAdapter :
    BaseQuickAdapter<ChargeSiteBuyGuData, BaseViewHolder>(R.layout.recycle_item_charge_station) {

    /**
     * Two decimals for the markup, so 0.3 appears as 0.30 inside the per-unit text.
     */
    private val markupFormat = DecimalFormat("0.00")

    init {
        addChildClickViewIds(R.id.tvAddFlag)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChargeSiteBuyGuData) {
        val tvAddFlag = holder.getView<TextView>(R.id.tvAddFlag)
        val tvStationName = holder.getView<TextView>(R.id.tvStationName)
        val tvAddPrice = holder.getView<TextView>(R.id.tvAddPrice)
        val tvStationAddress = holder.getView<TextView>(R.id.tvStationAddress)
        val tvStationDistance = holder.getView<TextView>(R.id.tvStationDistance)

        // Both states set text and drawable, because a recycled row may still show the other
        // state.
        if (item._getIsAdd()) {
            tvAddFlag.text = "已添加"
            tvAddFlag.setLeftDrawableRes(-1)
        } else {
            tvAddFlag.text = ""
            tvAddFlag.setLeftDrawableRes(R.mipmap.ic_charge_add_station)
        }

        tvStationName.text = item.stationName
        // Only a positive markup is shown; zero or below hides the label.
        if (item.markup > 0.0) {
            tvAddPrice.text = "加价${markupFormat.format(item.markup)}元/度"
            tvAddPrice.visibility = View.VISIBLE
        } else {
            tvAddPrice.visibility = View.GONE
        }
        tvStationAddress.text = item.address
        // The distance is inserted unformatted, through its own string form.
        tvStationDistance.text = "距离${item.distance}km"
    }
}
