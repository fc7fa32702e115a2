/*
 * Binds station search results, showing each result's name with a smaller grey suffix line in
 * tvName and its address in tvAddress.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.CityStationSearchBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CityStationSearchListAdapter extends BaseQuickAdapter<CityStationSearchBean, BaseViewHolder> {


    public CityStationSearchListAdapter(@Nullable List<CityStationSearchBean> data) {
        super(R.layout.item_citystationsearchlist, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, CityStationSearchBean item) {
        TextView tvName=  helper.getView(R.id.tvName);
        TextView tvAddress=  helper.getView(R.id.tvAddress);
        // SpanUtils builds tvName's text in pieces; setFontSize and setForegroundColor apply to
        // the most recently appended piece, so only the fixed suffix gets 12dp and the translucent
        // colour, not the name.
        SpanUtils stationName =  SpanUtils.with(tvName);
        stationName.append(item.getName());
        stationName.appendLine();
        stationName.append("     附近充电站");
        stationName.setFontSize(SizeUtils.dp2px(12));
        stationName.setForegroundColor(Color.parseColor("#99000000"));
        // create() applies the assembled spans to tvName; without it the text view is not updated.
        stationName.create();
        tvAddress.setText(item.getAddress());
    }
}
