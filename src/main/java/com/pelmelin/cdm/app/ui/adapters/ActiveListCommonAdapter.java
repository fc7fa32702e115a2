/*
 * Binds each activity record to one row of a BaseQuickAdapter list. Title and subtitle fill two
 * text views, the cover appears only when the record has a picture, and an expired badge shows
 * only for records that have ended.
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

public class ActiveListCommonAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {
    public ActiveListCommonAdapter(@Nullable List<ActiveListBean.RecordsBean> recordsBeans) {
        // Every row is inflated from the same item_activelistcommon layout, so each view id looked
        // up in convert must exist there.
        super(R.layout.item_activelistcommon, recordsBeans);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder holder, ActiveListBean.RecordsBean recordsBean) {

        int adapterPosition = holder.getAdapterPosition();

        TextView tvTitle = holder.getView(R.id.tvTitle);

        TextView tvContent = holder.getView(R.id.tvContent);

        SuperButton btnExpired = holder.getView(R.id.btnExpired);

        ImageView ivCover = holder.getView(R.id.ivCover);

        tvTitle.setText(recordsBean.getTitle());

        tvContent.setText(recordsBean.getSubtitle());

        // Rows are reused, so both branches set visibility. A null or empty picture hides the
        // cover rather than leaving an earlier row's image, and a present one loads with radius 10
        // and an error placeholder.
        if(TextUtils.isEmpty(recordsBean.getPicture())){
            ivCover.setVisibility(View.GONE);
        }else {
            ivCover.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadWithRadiusResource(recordsBean.getPicture(),ivCover,R.mipmap.ic_app_img_error,10);
        }
        // The badge is also set in both branches, so a reused row from an ended record does not
        // keep its badge.
        if(recordsBean.isIsEnd()){
            btnExpired.setVisibility(View.VISIBLE);
        }else {
            btnExpired.setVisibility(View.GONE);
        }

    }
}
