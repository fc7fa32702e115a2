/*
 * Lists chosen ChargeSiteBuyGuData stations in recycle_item_charge_select_station rows, showing
 * each name and, only when positive, its markup; taps on a row's ivDelete go to the adapter's
 * child-click listener.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.ChargeSiteBuyGuData

import java.text.DecimalFormat

class ChargeSelectStationAdapter :
    BaseQuickAdapter<ChargeSiteBuyGuData, BaseViewHolder>(R.layout.recycle_item_charge_select_station) {

    /**
     * Two fixed decimals, so a markup of 1.5 shows as +1.50.
     */
    private val markupFormat = DecimalFormat("0.00")

    init {
        addChildClickViewIds(R.id.ivDelete)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChargeSiteBuyGuData) {
        val tvStationName = holder.getView<TextView>(R.id.tvStationName)
        val tvAddPrice = holder.getView<TextView>(R.id.tvAddPrice)
        tvStationName.text = item.stationName
        // Rows are recycled, so both branches set visibility; a zero or negative markup hides the
        // label, and its old text stays unseen.
        if (item.markup > 0) {
            tvAddPrice.text = "+${markupFormat.format(item.markup)}"
            tvAddPrice.visibility = View.VISIBLE
        } else {
            tvAddPrice.visibility = View.GONE
        }
    }
}
