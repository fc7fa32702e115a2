/*
 * Binds each ChargeMealDespEntity in the list to a recycler_item_charge_meal_desp row by copying
 * its title and desp into two text views; the base adapter calls convert each time a position is
 * bound, including for recycled rows.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.app.ui.entity.ChargeMealDespEntity

class ChargeMealDespAdapter : BaseQuickAdapter<ChargeMealDespEntity, BaseViewHolder>(
    R.layout.recycler_item_charge_meal_desp
) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ChargeMealDespEntity) {
        val tvTitle = holder.getView<TextView>(R.id.tvTitle)
        val tvSubTitle = holder.getView<TextView>(R.id.tvSubTitle)
        tvTitle.text = item.title
        tvSubTitle.text = item.desp
    }
}
