/*
 * Binds the station detail activity entries to rows, copying three strings into text views: the
 * getResouce value into the station name view, plus the title and subtitle. Nothing else is bound:
 * no images, no listeners, no logic that depends on position.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationActiveAdapter extends BaseQuickAdapter<StationDetailBean.StationDetailActiveResponseListBean, BaseViewHolder> {


    public StationActiveAdapter(@Nullable List<StationDetailBean.StationDetailActiveResponseListBean> data) {
        super(R.layout.item_stationactive_list, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, StationDetailBean.StationDetailActiveResponseListBean stationDetailActiveResponseListBean) {

        TextView tvStationName = baseViewHolder.getView(R.id.tvStationName);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvConent = baseViewHolder.getView(R.id.tvConent);

        tvStationName.setText(stationDetailActiveResponseListBean.getResouce());
        tvTitle.setText(stationDetailActiveResponseListBean.getTitle());
        tvConent.setText(stationDetailActiveResponseListBean.getSubtitle());

    }
}
