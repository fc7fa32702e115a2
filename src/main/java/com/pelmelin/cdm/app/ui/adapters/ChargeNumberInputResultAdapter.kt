/*
 * Shows one PrivilegeChargeResultBean per item_recycler_charge_number_input_result row, with the
 * station name as given and the connector id after a label.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.PrivilegeChargeResultBean

class ChargeNumberInputResultAdapter : BaseQuickAdapter<PrivilegeChargeResultBean, BaseViewHolder>(
    R.layout.item_recycler_charge_number_input_result
) {

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PrivilegeChargeResultBean) {
        val tvStationName = holder.getView<TextView>(R.id.tvStationName)
        val tvNumber = holder.getView<TextView>(R.id.tvNumber)
        tvStationName.text = item.stationName
        // The connector id is joined to a fixed label in a single string, so the layout needs no
        // separate label view.
        tvNumber.text = "充电枪编码：${item.connectorId}"
    }
}
