/*
 * Binds each activity record to a recycled row of the item_activelistcommon layout. Each row shows
 * the record's title, subtitle and time, a cover picture when one is given, and an expired badge
 * for records that have ended. The base quick adapter calls convert once per visible row, so every
 * part of the row's state is set from the record alone.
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
import com.caldano.android.api.resp.ActiveListBean;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.common.ui.superbutton.SuperButton;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 活动适配器
 */
public class ActiveListCommonAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {




    public ActiveListCommonAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_activelistcommon, data);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ActiveListBean.RecordsBean item) {
        int adapterPosition = baseViewHolder.getAdapterPosition();
        TextView tvTitle = baseViewHolder.getView(R.id.tvTitle);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        SuperButton btnExpired = baseViewHolder.getView(R.id.btnExpired);
        ImageView ivCover = baseViewHolder.getView(R.id.ivCover);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);

        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());
        tvTime.setText(item.getTime());

        // Both branches set the visibility because rows are reused: a row that hid its cover for
        // one record must show it again for a record with a picture. A null picture string and an
        // empty one both count as no cover.
        if (TextUtils.isEmpty(item.getPicture())){
            ivCover.setVisibility(View.GONE);
        }else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.b().d(item.getPicture(),ivCover,10);
        }

        if (item.isIsEnd()){
            btnExpired.setVisibility(View.VISIBLE);
        }else {
            btnExpired.setVisibility(View.GONE);
        }

    }

}
