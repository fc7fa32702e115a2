/*
 * Binds rule tags into cells and sets each cell's rule name. Its horizontal margins depend on the
 * column within rows of three, taken from the adapter position.
 */
package com.caldano.android.app.ui.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationRuleItemAdapter extends BaseQuickAdapter<StationBean.CalculateTagListBean, BaseViewHolder> {

    public StationRuleItemAdapter(@Nullable List<StationBean.CalculateTagListBean> data) {
        super(R.layout.item_station_rule, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, StationBean.CalculateTagListBean calculateTagListBean) {
        int pos = baseViewHolder.getAdapterPosition();

        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvContent.getLayoutParams();
        tvContent.setText(calculateTagListBean.getRuleName());
        // Margins depend on the column within a row of three
        if ((pos + 1) % 3 == 0) {
            // Third column (positions 2, 5, 8 …): only a left margin.
            layoutParams.setMargins(SizeUtils.a(5), 0, 0, 0);
        } else if ((pos + 1) % 3 == 1) {
            // First column (positions 0, 3, 6 …): only a right margin.
            layoutParams.setMargins(0, 0, SizeUtils.a(5), 0);
        } else {
            // Middle column (positions 1, 4, 7 …): margins reset to zero, which also clears values
            // left by a recycled view.
            layoutParams.setMargins(0, 0, 0, 0);
        }


    }
}
