/*
 * Shows meal options as chips whose background follows each entity's isSelected flag. selectItem
 * marks only the chosen position, redraws all rows, then runs the callback.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.app.ui.entity.ChoseChargeMealEntity

class ChoseChargeMealAdapter :
    BaseQuickAdapter<ChoseChargeMealEntity, BaseViewHolder>(R.layout.recycle_item_chose_charge_meal) {

    /**
     * The index from the last selectItem call, 0 before any call; it is not read from the flags.
     */
    private var selectedIndex = 0

    override fun convert(holder: BaseViewHolder, item: ChoseChargeMealEntity) {
        val tvContent = holder.getView<TextView>(R.id.tvContent)
        tvContent.text = item.name
        if (item.isSelected) {
            tvContent.setBackgroundResource(R.drawable.shape_chose_charge_meal_select)
        } else {
            tvContent.setBackgroundResource(R.drawable.shape_chose_charge_meal_normal)
        }
    }

    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(index: Int, afterNotification: () -> Unit) {
        selectedIndex = index
        var cur = 0
        for (entity in data) {
            // Post-increment compares the old position, so index 2 marks only the third entity; an
            // out-of-range index clears all.
            entity.isSelected = cur++ == index
        }
        notifyDataSetChanged()
        afterNotification()
    }
}
