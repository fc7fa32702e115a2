/*
 * Lists NearStationBean records in rv_item_station_detail_more_station, binding only each record's
 * station name.
 */
package com.pelmelin.cdm.app.ui.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NearStationBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationDetailMoreStationAdapter extends BaseQuickAdapter<NearStationBean.RecordsBean, BaseViewHolder> {


    public StationDetailMoreStationAdapter(@Nullable List<NearStationBean.RecordsBean> data) {
        super(R.layout.rv_item_station_detail_more_station, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, NearStationBean.RecordsBean recordsBean) {
        // setText on the holder finds tvShowName through BaseViewHolder's cached view lookup and
        // sets its text, so no other field of the record is displayed.
        holder.setText(R.id.tvShowName, recordsBean.getStationName());

    }
}
