/*
 * Renders each PrivilegeChargeBean as a station card with name, distance, pile summary, reminders,
 * park fee, time-type badges, tags, a styled price, status labels and dimmed or normal opacity.
 * Each view is set in both directions on every bind because rows are recycled. Taps on
 * tvNavDistance go to the child-click listener.
 */
package com.pelmelin.cdm.app.ui.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.PrivilegeChargeBean
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity
import com.pelmelin.cdm.app.ui.util.PowerPileStyle
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import top.androidman.SuperButton

class PrivilegeChargeAdapter :
    BaseQuickAdapter<PrivilegeChargeBean, BaseViewHolder>(R.layout.item_recycler_privilege_charge) {

    /**
     * Four decimals for the price, so a fee of 1.2 prints as 1.2000.
     */
    private val feeFormat = DecimalFormat("0.0000")

    /**
     * Two decimals for distance, so 3.456 prints as 3.46.
     */
    private val distanceFormat = DecimalFormat("0.00")

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    init {
        addChildClickViewIds(R.id.tvNavDistance)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: PrivilegeChargeBean) {
        val tvStationName = holder.getView<TextView>(R.id.tvStationName)
        val tvStationDesp = holder.getView<TextView>(R.id.tvStationDesp)
        val tvNavDistance = holder.getView<TextView>(R.id.tvNavDistance)
        val tvPrivilegePrice = holder.getView<TextView>(R.id.tvPrivilegePrice)
        val tvPark = holder.getView<TextView>(R.id.tvPark)
        val tvTrak = holder.getView<TextView>(R.id.tvTrak)
        val tagFlow = holder.getView<TagFlowLayout>(R.id.tagFlow)
        val tvStopBusiness = holder.getView<TextView>(R.id.tvStopBusiness)
        val tvTimeFlag = holder.getView<TextView>(R.id.tvTimeFlag)
        val sbtnPin = holder.getView<SuperButton>(R.id.sbtnPin)
        val sbtnJian = holder.getView<SuperButton>(R.id.sbtnJian)
        val sbtnGu = holder.getView<SuperButton>(R.id.sbtnGu)
        val sbtnFeng = holder.getView<SuperButton>(R.id.sbtnFeng)

        // A null or empty truck reminder hides its line; otherwise the reminder text is shown.
        if (item.trucksReminder.isNullOrEmpty()) {
            tvTrak.visibility = View.GONE
        } else {
            tvTrak.visibility = View.VISIBLE
            tvTrak.text = item.trucksReminder
        }

        // Each code in timeTypeTag shows one badge: 1 sbtnFeng, 2 sbtnPin, 3 sbtnGu, 4 sbtnJian.
        // Other codes are ignored, and a null list hides all four.
        item.timeTypeTag?.let { tags ->
            if (tags.contains(1)) {
                sbtnFeng.visibility = View.VISIBLE
            } else {
                sbtnFeng.visibility = View.GONE
            }
            if (tags.contains(2)) {
                sbtnPin.visibility = View.VISIBLE
            } else {
                sbtnPin.visibility = View.GONE
            }
            if (tags.contains(3)) {
                sbtnGu.visibility = View.VISIBLE
            } else {
                sbtnGu.visibility = View.GONE
            }
            if (tags.contains(4)) {
                sbtnJian.visibility = View.VISIBLE
            } else {
                sbtnJian.visibility = View.GONE
            }
        } ?: run {
            sbtnFeng.visibility = View.GONE
            sbtnPin.visibility = View.GONE
            sbtnGu.visibility = View.GONE
            sbtnJian.visibility = View.GONE
        }

        // tvTrak gets 10dp bottom padding only while the park fee line is shown; otherwise that
        // spacing is removed.
        if (item.parkFee.isNullOrEmpty()) {
            tvTrak.setPadding(0, 0, 0, 0)
            tvPark.visibility = View.GONE
        } else {
            tvTrak.setPadding(0, 0, 0, SizeUtils.dp2px(10f))
            tvPark.visibility = View.VISIBLE
            tvPark.text = item.parkFee
        }

        // Packs the free pile count, total piles and power label into a PileWrapperEntity with no
        // code, which PowerPileStyle.fillPileView draws into tvStationDesp.
        val pileWrapper = PileWrapperEntity().apply {
            code = null
            position = item.leisurePile
            count = item.pileNumber
            label = item.powerStr
        }
        PowerPileStyle.fillPileView(tvStationDesp, pileWrapper)

        tvStationName.text = item.stationName
        // String.format puts the two-decimal distance inside the fixed navigation text.
        tvNavDistance.text = String.format("导航%skm", distanceFormat.format(item.distance))
        // A null or empty tag list is replaced on the item itself by a new empty list, so
        // TagAdapter always gets a non-null list.
        if (item.tags.isNullOrEmpty()) {
            item.tags = ArrayList()
        }

        // A new TagAdapter is set on every bind, so the flow layout rebuilds its tags from this
        // item's list.
        tagFlow.adapter = object : TagAdapter<String>(item.tags) {
            override fun getView(parent: FlowLayout, position: Int, t: String): View {
                // Inflated against tagFlow without attaching, so layout params fit the flow layout
                // while the tag adapter adds the view itself.
                val tagView = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_privilege_charge_tag, tagFlow, false
                )
                val tvTagText = tagView.findViewById<SuperButton>(R.id.tvTagText)!!
                tvTagText.setText(t)
                return tagView
            }
        }

        // Each SpanUtils setter styles the segment appended just before it, so the first two
        // segments keep the default style. The currency sign and unit are small, the fee is large
        // and bold, and dp sizes are converted to pixels.
        SpanUtils.with(tvPrivilegePrice)
            .append("特权价")
            .append("　")
            .append("¥ ")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#A56F29"))
            .append(feeFormat.format(item.fee))
            .setFontSize(SizeUtils.dp2px(24f))
            .setForegroundColor(Color.parseColor("#A56F29"))
            .setBold()
            .append(" / 度")
            .setFontSize(SizeUtils.dp2px(10f))
            .setForegroundColor(Color.parseColor("#A56F29"))
            .create()

        // An isOnline of 1 shows the stop-business label only when endBusineHour is non-empty; any
        // other value always shows a different label.
        if (item.isOnline == 1) {
            if (item.endBusineHour.isNullOrEmpty()) {
                tvStopBusiness.visibility = View.GONE
            } else {
                tvStopBusiness.visibility = View.VISIBLE
                tvStopBusiness.text = "停止营业"
            }
        } else {
            tvStopBusiness.text = "停用"
            tvStopBusiness.visibility = View.VISIBLE
        }

        // Gray display dims seven views to 60% opacity and puts shape_privilege_red_use behind the
        // reminder; tvNavDistance and tvTimeFlag keep full opacity.
        if (item.isGrayDisplay) {
            if (item.availableReminder.isNullOrEmpty()) {
                tvTimeFlag.visibility = View.GONE
            } else {
                tvTimeFlag.visibility = View.VISIBLE
                tvTimeFlag.setBackgroundResource(R.drawable.shape_privilege_red_use)
                tvTimeFlag.setTextColor(-0x1)
                tvTimeFlag.text = item.availableReminder
            }
            tvTrak.alpha = 0.6f
            tvPark.alpha = 0.6f
            tvPrivilegePrice.alpha = 0.6f
            tvStationName.alpha = 0.6f
            tvStopBusiness.alpha = 0.6f
            tvStationDesp.alpha = 0.6f
            tagFlow.alpha = 0.6f
        } else {
            if (item.availableReminder.isNullOrEmpty()) {
                tvTimeFlag.visibility = View.GONE
            } else {
                tvTimeFlag.visibility = View.VISIBLE
                tvTimeFlag.setBackgroundResource(R.drawable.shape_privilege_yellow_use)
                tvTimeFlag.setTextColor(Color.parseColor("#4B300B"))
                tvTimeFlag.text = item.availableReminder
            }
            tvTrak.alpha = 1f
            tvPark.alpha = 1f
            tvPrivilegePrice.alpha = 1f
            tvStationName.alpha = 1f
            tvStopBusiness.alpha = 1f
            tvStationDesp.alpha = 1f
            tagFlow.alpha = 1f
        }
    }
}
