/*
 * Binds the active-event entries of a station detail into rows of item_stationactive_list. Three
 * text fields from each entry are copied into three TextViews; this adapter sets no images and no
 * click handling.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationActiveAdapter extends BaseQuickAdapter<StationDetailBean.StationDetailActiveResponseListBean, BaseViewHolder> {

    public StationActiveAdapter(@Nullable List<StationDetailBean.StationDetailActiveResponseListBean> data) {
        super(R.layout.item_stationactive_list, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, StationDetailBean.StationDetailActiveResponseListBean activeResponseList) {
        TextView tvStationName = holder.getView(R.id.tvStationName);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvConent = holder.getView(R.id.tvConent);

        // The station-name view is filled from getResouce, not from any title field, so
        // tvStationName shows whatever getResouce returns for the entry.
        tvStationName.setText(activeResponseList.getResouce());
        tvTitle.setText(activeResponseList.getTitle());
        tvConent.setText(activeResponseList.getSubtitle());
    }
}
