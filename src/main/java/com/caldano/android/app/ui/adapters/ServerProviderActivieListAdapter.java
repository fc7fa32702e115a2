/*
 * Binds each activity bean to a list row: title, subtitle and time text, an optional rounded
 * picture, and an expired button shown only when isIsEnd is true.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.ServiceProviderActvieListBean;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.common.ui.superbutton.SuperButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ServerProviderActivieListAdapter extends BaseQuickAdapter<ServiceProviderActvieListBean, BaseViewHolder> {


    public ServerProviderActivieListAdapter(@Nullable List<ServiceProviderActvieListBean> data) {
        super(R.layout.item_serverprovideractvielist, data);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ServiceProviderActvieListBean serviceProviderActvieListBean) {
        baseViewHolder.getAdapterPosition();
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        SuperButton superButton = baseViewHolder.getView(R.id.btnExpired);
        ImageView ivPicture = baseViewHolder.getView(R.id.ivCover);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);

        tvTitle.setText(serviceProviderActvieListBean.getTitle());
        tvContent.setText(serviceProviderActvieListBean.getSubtitle());
        tvTime.setText(serviceProviderActvieListBean.getTime());

        // A null or empty picture hides the image. Both branches set visibility explicitly, so a
        // recycled row never keeps the previous row's state.
        if (TextUtils.isEmpty(serviceProviderActvieListBean.getPicture())) {
            ivPicture.setVisibility(View.GONE);
        } else {
            ivPicture.setVisibility(View.VISIBLE);
            // The picture is loaded with a corner radius of 10.
            ImageLoaderHelper.getInstance().loadRoundImage(serviceProviderActvieListBean.getPicture(), ivPicture, 10);
        }

        // The btnExpired button is visible only for beans whose isIsEnd is true and is hidden
        // otherwise, for the same recycling reason.
        if (serviceProviderActvieListBean.isIsEnd()) {
            superButton.setVisibility(View.VISIBLE);
        } else {
            superButton.setVisibility(View.GONE);
        }

    }
}
