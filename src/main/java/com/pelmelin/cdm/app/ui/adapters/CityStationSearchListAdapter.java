/*
 * Shows each search result's name in bold followed by a smaller grey suffix label, with the
 * address on the line below.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.CityStationSearchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CityStationSearchListAdapter extends BaseQuickAdapter<CityStationSearchBean, BaseViewHolder> {
    public CityStationSearchListAdapter(@Nullable List<CityStationSearchBean> data) {
        super(R.layout.item_citystationsearchlist, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NotNull BaseViewHolder holder, CityStationSearchBean item) {
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvAddress = holder.getView(R.id.tvAddress);
        // SpanUtils applies each setter to the most recently appended text, so only the name is
        // bold. The suffix, with its leading spaces as a gap, gets the 12dp size and grey color.
        SpanUtils.with(tvName)
                .append(item.getName())
                .setBold()
                .append("     附近充电站")
                .setFontSize(SizeUtils.dp2px(12f))
                .setForegroundColor(Color.parseColor("#99000000"))
                .create();
        tvAddress.setText(item.getAddress());
    }
}
