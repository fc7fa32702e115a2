/*
 * Renders each reply as one line of styled text: the author's name and a full-width colon, then
 * the comment. The name is the nickname, falling back to the author nickname and then to an empty
 * string.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserReplyAdapter
        extends BaseQuickAdapter<StationUserDiscussBean.UserCommentListBean, BaseViewHolder> {

    public UserReplyAdapter(@Nullable List<StationUserDiscussBean.UserCommentListBean> data) {
        super(R.layout.item_userreply, data);
    }

    @Override
    protected void convert(
            @NotNull BaseViewHolder holder, StationUserDiscussBean.UserCommentListBean bean) {
        TextView textView = holder.getView(R.id.tvReplyContent);
        // A null or empty nickName falls through to authorNickName; if both are empty, the line
        // begins with the colon alone.
        String authorName =
                !TextUtils.isEmpty(bean.getNickName())
                        ? bean.getNickName()
                        : (TextUtils.isEmpty(bean.getAuthorNickName())
                                ? ""
                                : bean.getAuthorNickName());
        // The colour applies only to the name span appended just before it; the comment that
        // follows keeps the TextView's own text colour.
        SpanUtils.with(textView)
                .append(String.format("%s：", authorName))
                .setForegroundColor(Color.parseColor("#CC000000"))
                .append(bean.getComment())
                .create();
    }
}
