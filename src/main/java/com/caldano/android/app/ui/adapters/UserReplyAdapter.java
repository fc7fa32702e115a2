/*
 * Renders each reply as one styled line in tvReplyContent: a display name with a full-width colon,
 * then the comment text. Both parts and the color value are passed in order to one SpanUtils
 * builder bound to that TextView.
 */
package com.caldano.android.app.ui.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationUserDiscussBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class UserReplyAdapter extends BaseQuickAdapter<StationUserDiscussBean.UserCommentListBean,BaseViewHolder> {
    public UserReplyAdapter(@Nullable List<StationUserDiscussBean.UserCommentListBean> data) {
        super(R.layout.item_userreply, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, StationUserDiscussBean.UserCommentListBean item) {
        TextView tvReplyContent=holder.getView(R.id.tvReplyContent);

        // Falls back from nickName to authorNickName, so nickName "" and authorNickName "abc"
        // gives "abc："; when both are empty the line starts with the bare colon.
        String name="";
        if(!TextUtils.isEmpty(item.getNickName())){
            name=item.getNickName();
        }else if(!TextUtils.isEmpty(item.getAuthorNickName())){
            name=item.getAuthorNickName();
        }
        SpanUtils spanUtils= SpanUtils.with(tvReplyContent);
        spanUtils.a(String.format("%s：",name));
        spanUtils.j(Color.parseColor("#CC000000"));
        spanUtils.a(item.getComment());
        spanUtils.d();


    }
}
