/*
 * Binds each recommended station discount into an item_discount_recommend row: the fee is shown
 * large and bold with a unit suffix after it, and the title and subtitle fill the other two text
 * views.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationDetailBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiscountRecommendAdapter extends BaseQuickAdapter<StationDetailBean.StationRecommendActivityListBean, BaseViewHolder> {
    public DiscountRecommendAdapter(@Nullable List<StationDetailBean.StationRecommendActivityListBean> data) {
        // The layout id passed to the base adapter is inflated for every row, and the list may be
        // null.
        super(R.layout.item_discount_recommend, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, StationDetailBean.StationRecommendActivityListBean item) {
        TextView tvPrice = holder.getView(R.id.tvPrice);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvConent = holder.getView(R.id.tvConent);

        // SpanUtils builds one styled string: the 20dp size and bold apply only to the fee span
        // appended before them, so the unit suffix keeps the view's default style, and create()
        // writes the result into tvPrice.
        SpanUtils.with(tvPrice)
                .append(item.getFee())
                .setFontSize(SizeUtils.dp2px(20f))
                .setBold()
                .append(" 元/度")
                .create();
        tvTitle.setText(item.getTitle());
        tvConent.setText(item.getSubtitle());
    }

}
