/*
 * Binds new-user welfare records into list rows through BaseQuickAdapter, which inflates the row
 * layout given in the constructor and calls convert for each item shown. Each bind sets the title,
 * subtitle and time text. The picture appears only when an address is present, and the expired
 * marker only for records that have ended.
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

public class NewUserWelfareListAdapter extends BaseQuickAdapter<ActiveListBean.RecordsBean, BaseViewHolder> {

    public NewUserWelfareListAdapter(@Nullable List<ActiveListBean.RecordsBean> data) {
        super(R.layout.item_newuser_welfare_list, data);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, ActiveListBean.RecordsBean item) {
        helper.getAdapterPosition();

        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvContent = helper.getView(R.id.tvContent);
        SuperButton btnExpired = helper.getView(R.id.btnExpired);
        ImageView imageView = helper.getView(R.id.ivCover);
        TextView tvTime = helper.getView(R.id.tvTime);

        tvTitle.setText(item.getTitle());
        tvContent.setText(item.getSubtitle());
        tvTime.setText(item.getTime());

        // A null or empty picture address hides the image so the row closes up around it. Both
        // branches set visibility because rows are reused.
        if (TextUtils.isEmpty(item.getPicture())){
            imageView.setVisibility(View.GONE);
        }else{
            imageView.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getInstance().loadImageWithSize(item.getPicture(), imageView, 10);
        }

        // isIsEnd drives the expired marker. Both outcomes are set, so a reused row does not keep
        // the marker from an earlier item.
        if (item.isIsEnd()){
            btnExpired.setVisibility(View.VISIBLE);
        }else {
            btnExpired.setVisibility(View.GONE);
        }
    }
}
