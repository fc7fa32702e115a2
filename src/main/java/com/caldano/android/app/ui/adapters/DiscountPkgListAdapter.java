/*
 * Binds discount package records to rows that show title, subtitle, time, an optional cover image
 * and an expired badge.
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

public class DiscountPkgListAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {

    public DiscountPkgListAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_discountpkg_list, data);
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
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());
        tvTime.setText(item.getTime());

        // TextUtils.isEmpty is true for both null and empty, so a record without a picture hides
        // the cover instead of loading it. Both branches set visibility because a recycled holder
        // keeps the state of the row it last showed.
        if (TextUtils.isEmpty(item.getPicture())){
            ivCover.setVisibility(View.GONE);
        }else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadImageWithSize(item.getPicture(), ivCover,10);
        }




        // The expired badge shows only for records whose isIsEnd is true; setting GONE otherwise
        // clears a badge left over from a recycled row.
        if (item.isIsEnd()) {
            btnExpired.setVisibility(View.VISIBLE);
        } else {
            btnExpired.setVisibility(View.GONE);
        }


    }


}
