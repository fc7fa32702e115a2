/*
 * Binds each service-provider activity record to one row of the item_serverprovideractvielist
 * layout. BaseQuickAdapter calls convert for each item as it is bound, passing the bean at that
 * position, and convert fills the title, subtitle, time, an optional cover image and an expired
 * badge.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.ServiceProviderActvieListBean;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.androidman.SuperButton;

public class ServerProviderActivieListAdapter extends BaseQuickAdapter<ServiceProviderActvieListBean, BaseViewHolder> {
    public ServerProviderActivieListAdapter(@Nullable List<ServiceProviderActvieListBean> data) {
        super(R.layout.item_serverprovideractvielist, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ServiceProviderActvieListBean bean) {
        int position = holder.getAdapterPosition();

        TextView tvTile = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        SuperButton btnExpired = holder.getView(R.id.btnExpired);
        ImageView imgCover = holder.getView(R.id.ivCover);
        TextView tvTime = holder.getView(R.id.tvTime);

        tvTile.setText(bean.getTitle());
        tvContent.setText(bean.getSubtitle());
        tvTime.setText(bean.getTime());
        // TextUtils.isEmpty is true for both null and "", so either one hides the cover with GONE
        // and the row collapses around the text. The VISIBLE call in the other branch is needed
        // because a recycled holder may still be GONE from an earlier item.
        if (TextUtils.isEmpty(bean.getPicture())){
            imgCover.setVisibility(View.GONE);
        }else {
            imgCover.setVisibility(View.VISIBLE);
            // The cover loads with a radius argument of 10, and ic_app_img_error is passed as the
            // error image resource.
            ImageLoaderHelper.getInstance().loadWithRadiusResource(bean.getPicture(), imgCover, R.mipmap.ic_app_img_error, 10);
        }

        // Both branches set the badge's visibility, so a recycled row never keeps the expired
        // badge of a previous ended activity.
        if (bean.isIsEnd()){
            btnExpired.setVisibility(View.VISIBLE);
        }else {
            btnExpired.setVisibility(View.GONE);
        }


    }
}
