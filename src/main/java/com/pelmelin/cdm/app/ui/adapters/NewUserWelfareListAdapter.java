/*
 * Lists welfare activities for new users as cards showing a title, a subtitle, an optional cover
 * picture and an expired badge, with each row filled from one activity record in convert.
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

/**
 * @title 新人福利活动
 */
public class NewUserWelfareListAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {

    public NewUserWelfareListAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_newuser_welfare_list, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveListBean.RecordsBean item) {
        helper.getAdapterPosition();
        // Every view is set on each bind, so recycled rows never keep a previous activity's cover
        // or badge state.
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        SuperButton btnExpired = helper.getView(R.id.btnExpired);
        ImageView ivCover = helper.getView(R.id.ivCover);
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());

        // With no picture URL, the cover is removed from the layout rather than left blank.
        // Otherwise it loads with a radius of 10 and falls back to the error image if loading
        // fails.
        if (TextUtils.isEmpty(item.getPicture())) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadWithRadiusResource(item.getPicture(), ivCover,  R.mipmap.ic_app_img_error, 10);
        }


        // The expired badge appears only for activities whose end flag is set.
        if (item.isIsEnd()) {
            btnExpired.setVisibility(View.VISIBLE);
        } else {
            btnExpired.setVisibility(View.GONE);
        }

    }

}
