/*
 * Binds limited time discount records with the same fields and rules as DiscountPkgListAdapter,
 * but inflates its own row layout.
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

public class LimitedTimeDiscountCommonAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {

    public LimitedTimeDiscountCommonAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_limitedtimediscountcommon, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveListBean.RecordsBean item) {
        int index = helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        SuperButton btnExpired = helper.getView(R.id.btnExpired);
        ImageView ivCover = helper.getView(R.id.ivCover);
        TextView tvTime = helper.getView(R.id.tvTime);
        // Text fields are set on every bind, which overwrites whatever a recycled holder showed
        // before.
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());
        tvTime.setText(item.getTime());

        // A null or empty picture hides the cover. Otherwise the cover is made visible before
        // loading, since a recycled row may have hidden it.
        if (TextUtils.isEmpty(item.getPicture())){
            ivCover.setVisibility(View.GONE);
        }else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadImageWithSize(item.getPicture(), ivCover,10);
        }

        // The badge depends only on isIsEnd and is set in both cases, so a reused holder never
        // keeps the previous record's badge state.
        if (item.isIsEnd()) {
            btnExpired.setVisibility(View.VISIBLE);
        } else {
            btnExpired.setVisibility(View.GONE);
        }


    }


}
