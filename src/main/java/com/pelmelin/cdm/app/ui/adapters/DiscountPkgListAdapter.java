/*
 * Shows each discount package record as a title, a subtitle, an optional rounded cover image and
 * an expired badge. Each visibility is set in both directions, because rows are reused between
 * records.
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
import com.pelmelin.cdm.api.resp.ActiveListBean;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import top.androidman.SuperButton;

public class DiscountPkgListAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {
    public DiscountPkgListAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_discountpkg_list, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NotNull BaseViewHolder holder, ActiveListBean.RecordsBean item) {
        int pos = holder.getAdapterPosition();
        TextView tvTitle = holder.getView(R.id.tvTitle);
        TextView tvContent = holder.getView(R.id.tvContent);
        SuperButton btnExpired = holder.getView(R.id.btnExpired);
        ImageView ivCover = holder.getView(R.id.ivCover);
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());
        // The cover is hidden when there is no picture URL. Otherwise it is loaded with a 10px
        // corner radius and the shared error drawable.
        if (TextUtils.isEmpty(item.getPicture())) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadWithRadiusResource(item.getPicture(), ivCover, R.mipmap.ic_app_img_error, 10);
        }

        // The badge follows isIsEnd: it is visible for ended records and hidden for all others.
        if (item.isIsEnd()) {
            btnExpired.setVisibility(View.VISIBLE);
        } else {
            btnExpired.setVisibility(View.GONE);
        }

    }
}
