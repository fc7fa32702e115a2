/*
 * Renders a ranked list of service providers, one row per ServiceProviderListBean, with a logo, an
 * ongoing-activity count, a rank badge and a two-style title. The rank comes from the holder's
 * adapter position, not from the bean, so the order of the data list alone decides which provider
 * shows as first, second and so on.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.ServiceProviderListBean;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServiceProviderAdapter extends BaseQuickAdapter<ServiceProviderListBean, BaseViewHolder> {

    public ServiceProviderAdapter(@Nullable List<ServiceProviderListBean> data) {
        super(R.layout.item_serviceprovider, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ServiceProviderListBean bean) {
        int position = holder.getAdapterPosition();
        ImageView ivLog = holder.getView(R.id.ivLogo);
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        TextView tvRank = holder.getView(R.id.tvRank);

        ImageLoaderHelper.getInstance().loadCenterCrop(bean.getLogo(), ivLog);
        tvContent.setText(String.format("%s个活动正在进行", bean.getActivityNumber()));
        // Positions 0 to 2 get the drawables ic_rank_1, ic_rank_2 and ic_rank_3 with empty text.
        // The text is cleared because a recycled view may still hold a number from a lower row.
        if (position < 3) {
            tvRank.setText("");
            if (position == 0) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_1));
            } else if (position == 1) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_2));
            } else if (position == 2) {
                tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_3));
            }
        } else {
            tvRank.setBackground(getContext().getDrawable(R.mipmap.ic_rank_common));
            // From the fourth row on, the rank is the 1-based position drawn over ic_rank_common.
            // For example, position 3 shows "4" and position 9 shows "10".
            tvRank.setText(String.valueOf(position + 1));
        }
        // The title is one spannable string. It holds the name in bold followed by three spaces,
        // then the hot number at 10dp converted to pixels, coloured black with alpha 0x99 (about
        // 60% opacity).
        SpanUtils.with(tvTitle)
                .append(String.format("%s   ", bean.getName()))
                .setBold()
                .append(String.format("使用热度：%s", bean.getHotNumber()))
                .setFontSize(SizeUtils.dp2px(10))
                .setForegroundColor(Color.parseColor("#99000000"))
                .create();
    }
}
