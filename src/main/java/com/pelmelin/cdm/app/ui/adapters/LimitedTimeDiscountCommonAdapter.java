/*
 * Binds each activity record to a list row: the title and subtitle fill two text views, a rounded
 * cover image appears only when the record has a picture URL, and an expired badge appears only
 * when the record is marked as ended.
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

public class LimitedTimeDiscountCommonAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {
    public LimitedTimeDiscountCommonAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        // Every row inflates the same layout, and convert fills it for each record as rows are
        // bound or recycled.
        super(R.layout.item_limitedtimediscountcommon, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveListBean.RecordsBean item) {
        helper.getAdapterPosition();
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        SuperButton btnExpired = helper.getView(R.id.btnExpired);
        ImageView ivCover = helper.getView(R.id.ivCover);
        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());

        // An empty or null picture hides the cover with GONE, so the row collapses instead of
        // keeping blank space. The else branch sets VISIBLE again because a recycled row may have
        // been hidden for an earlier record.
        if (TextUtils.isEmpty(item.getPicture())) {
            ivCover.setVisibility(View.GONE);
        } else {
            ivCover.setVisibility(View.VISIBLE);
            // Passes the picture URL, the error image resource and a corner radius of 10 to the
            // shared image loader.
            ImageLoaderHelper.getInstance().loadWithRadiusResource(item.getPicture(), ivCover, R.mipmap.ic_app_img_error, 10);
        }

        // Both branches set the visibility, so a recycled row never keeps the badge state of a
        // previous record.
        if (item.isIsEnd()) {
            btnExpired.setVisibility(View.VISIBLE);
        } else {
            btnExpired.setVisibility(View.GONE);
        }

    }
}
