/*
 * Binds each notification message into an item_my_message row, putting its time and its message
 * text into two text views. The list itself is passed to the constructor and managed by the base
 * quick adapter.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.NotificationMessageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @title 消息列表
 */
public class MyMessageAdapter extends BaseQuickAdapter<NotificationMessageBean, BaseViewHolder> {

    public MyMessageAdapter(@Nullable List<NotificationMessageBean> data) {
        super(R.layout.item_my_message, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, NotificationMessageBean item) {
        // Both views are looked up and set again on every bind, so a recycled row shows the
        // current item's time and text.
        TextView tvTitle = helper.getView(R.id.tvTitle);
        TextView tvTime = helper.getView(R.id.tvTime);
        tvTime.setText(item.getTime());
        tvTitle.setText(item.getMessage());

    }

}
