/*
 * Binds service provider rows as a ranked list. Each row gets a logo, a text made from
 * activityNumber, and a rank badge chosen from the adapter position. The title is built with
 * SpanUtils from the name and the hot number.
 */
package com.caldano.android.app.ui.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.ServiceProviderListBean;
import com.caldano.android.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceProviderAdapter extends BaseQuickAdapter<ServiceProviderListBean, BaseViewHolder> {


    public ServiceProviderAdapter(@Nullable List<ServiceProviderListBean> data) {
        super(R.layout.item_serviceprovider, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ServiceProviderListBean serviceProviderListBean) {
        int pos = baseViewHolder.getAdapterPosition();
        ImageView ivLogo = baseViewHolder.getView(R.id.ivLogo);
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        TextView tvRank = baseViewHolder.getView(R.id.tvRank);

        ImageLoaderHelper.getInstance().loadImage(serviceProviderListBean.getLogo(), ivLogo);
        // The number is inserted with %s, so any value type is accepted, and a null prints as
        // "null".
        tvContent.setText(String.format("%s个活动正在进行", serviceProviderListBean.getActivityNumber()));

        // Positions 0 to 2 get their own medal backgrounds and empty text. From position 3 on, a
        // common background shows the 1-based rank, so position 3 shows "4". The text is cleared
        // because a recycled row may still carry a number.
        if (pos < 3) {
            tvRank.setText("");
            if (pos == 0) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_1));
            } else if (pos == 1) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_2));
            } else if (pos == 2) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_3));
            }
        } else {
            tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_common));
            tvRank.setText(String.valueOf(pos + 1));
        }

        // The title is assembled in two segments on tvTitle: the name padded with three spaces,
        // then the hot number text. The calls run in this order, and the second segment also gets
        // a size and an ARGB colour with 0x99 alpha.
        SpanUtils spanUtils = SpanUtils.n(tvTitle);
        spanUtils.a(String.format("%s   ", serviceProviderListBean.getName()));
        spanUtils.e();
        spanUtils.a(String.format("使用热度：%s", serviceProviderListBean.getHotNumber()));
        spanUtils.h(SizeUtils.a(10));
        spanUtils.j(Color.parseColor("#99000000"));
        spanUtils.d();

    }
}
