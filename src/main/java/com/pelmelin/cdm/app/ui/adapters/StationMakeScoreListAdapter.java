/*
 * Binds review rows: avatar with a fallback image, name, text, time, a like count styled by liked
 * state, a nested list of replies, and up to three images parsed from a pipe-separated URL string.
 * The image adapter receives the shown images plus the count of those left over. Tapping an image
 * cell opens AlbumActivity at that index with every image of the review. Taps on tvPraise are
 * registered so that the host's child click handler can react to likes.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationUserDiscussBean;
import com.pelmelin.cdm.app.ui.activities.AlbumActivity;
import com.pelmelin.cdm.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationMakeScoreListAdapter extends BaseQuickAdapter<StationUserDiscussBean, BaseViewHolder> {

    /**
     * Used only to start the album screen from image taps.
     */
    private AppCompatActivity appCompatActivity;

    public StationMakeScoreListAdapter(AppCompatActivity appCompatActivity, @Nullable List<StationUserDiscussBean> data) {
        super(R.layout.item_stationmakescorelist, data);
        this.appCompatActivity = appCompatActivity;
        addChildClickViewIds(R.id.tvPraise);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder helper, StationUserDiscussBean item) {
        ImageView ivHeader = helper.getView(R.id.ivHeader);
        TextView tvUserName = helper.getView(R.id.tvUserName);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvTime = helper.getView(R.id.tvTime);
        TextView tvPraise = helper.getView(R.id.tvPraise);
        RecyclerView rvImg = helper.getView(R.id.rvImg);
        RecyclerView rvReply = helper.getView(R.id.rvReply);
        // An empty portrait URL falls back to the default header icon, so a recycled row never
        // keeps another user's avatar.
        if (TextUtils.isEmpty(item.getPortrait())) {
            ivHeader.setImageResource(R.mipmap.ic_header_login);
        } else {
            ImageLoaderHelper.getInstance().loadCenterCrop(item.getPortrait(), ivHeader);
        }
        tvUserName.setText(TextUtils.isEmpty(item.getNickName()) ? "" : item.getNickName());
        tvContent.setText(item.getComment());
        tvTime.setText(item.getCreateTime());
        // Both drawables are loaded on each bind. Liked rows use ic_praise with purple text, and
        // other rows use ic_un_praise with dark translucent text.
        Drawable noBlackDrawable = getContext().getResources().getDrawable(R.mipmap.ic_un_praise);
        Drawable blackDrawable = getContext().getResources().getDrawable(R.mipmap.ic_praise);
        if (item.isLike()) {
            tvPraise.setTextColor(Color.parseColor("#6A43D1"));
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(blackDrawable, null, null, null);
        } else {
            tvPraise.setTextColor(Color.parseColor("#CC000000"));
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(noBlackDrawable, null, null, null);
        }
        //点赞数量
        tvPraise.setText(String.valueOf(item.getLikeNum()));
        // A non-null list, even an empty one, shows the reply list with a new adapter. Only null
        // hides it.
        if (item.getUserCommentList() != null) {
            rvReply.setNestedScrollingEnabled(false);
            rvReply.setLayoutManager(new LinearLayoutManager(getContext()));
            UserReplyAdapter replayAdapter = new UserReplyAdapter(item.getUserCommentList());
            rvReply.setAdapter(replayAdapter);
            rvReply.setVisibility(View.VISIBLE);
        } else {
            rvReply.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(item.getImgUrl())) {
            ArrayList<String> resourceList = new ArrayList<>();
            // split takes a regex, so the bar is escaped. For example, "a|b|c|d" yields four URLs.
            if (item.getImgUrl().contains("|")) {
                resourceList.addAll(Arrays.asList(item.getImgUrl().split("\\|")));
            } else {
                resourceList.add(item.getImgUrl());
            }
            rvImg.setNestedScrollingEnabled(false);
            rvImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
            List<String> showList = new ArrayList<>();
            //最多显示3张
            if (resourceList.size() > 3) {
                // Only the first three images are shown. With four URLs, "a", "b" and "c" are
                // shown and the remaining count becomes 1.
                for (int i = 0; i < 3; i++) {
                    showList.add(resourceList.get(i));
                }
            } else {
                showList.addAll(resourceList);
            }
            UserEvaluateImageAdapter ueia = new UserEvaluateImageAdapter(showList);
            //剩余资源数量
            ueia.setRemainingCount(resourceList.size() > 3 ? resourceList.size() - 3 : 0);
            rvImg.setAdapter(ueia);
            // The lambda captures the full URL list, so the album can page through images beyond
            // the three shown. Shown positions match the first entries of that list.
            ueia.setOnItemChildClickListener((adapter, view, position) -> onImageChildClick(resourceList, adapter, view, position));
            rvImg.setVisibility(View.VISIBLE);
        } else {
            rvImg.setVisibility(View.GONE);
        }
    }

    private void onImageChildClick(ArrayList<String> resourceList, BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the image cell's flRoot open the album. Other child views are ignored.
        if (view.getId() == R.id.flRoot) {
            Activity activity = appCompatActivity;
            activity.startActivity(AlbumActivity.createIntent(activity, position, resourceList));
        }
    }
}
