/*
 * Binds user comment beans to rows: an avatar with a fallback, the name, comment and time, and a
 * like count styled by like state. Below these go a nested reply list and a three-column thumbnail
 * grid showing at most three images. Image URLs come from one string split on '|'. Tapping a
 * thumbnail opens AlbumActivity with the full URL list, launched from the held activity. Each bind
 * creates new layout managers and adapters for both inner RecyclerViews.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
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
import com.caldano.android.R;
import com.caldano.android.api.resp.StationUserDiscussBean;
import com.caldano.android.app.ui.activities.AlbumActivity;
import com.caldano.android.image.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StationMakeScoreListAdapter extends BaseQuickAdapter<StationUserDiscussBean, BaseViewHolder> {

    /**
     * Used only to start AlbumActivity from thumbnail clicks.
     */
    private AppCompatActivity activity;


    public StationMakeScoreListAdapter(AppCompatActivity mActivity, @Nullable List<StationUserDiscussBean> data) {
        super(R.layout.item_stationmakescorelist, data);
        this.activity = mActivity;
        f(R.id.tvPraise);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, StationUserDiscussBean stationUserDiscussBean) {

        ImageView ivHeader = baseViewHolder.getView(R.id.ivHeader);
        TextView tvUserName = baseViewHolder.getView(R.id.tvUserName);
        TextView tvContent = baseViewHolder.getView(R.id.tvContent);
        TextView tvTime = baseViewHolder.getView(R.id.tvTime);
        TextView tvPraise = baseViewHolder.getView(R.id.tvPraise);
        RecyclerView rvImg = baseViewHolder.getView(R.id.rvImg);
        RecyclerView rvReply = baseViewHolder.getView(R.id.rvReply);

        // A null or empty portrait falls back to the bundled default header image instead of
        // loading.
        if (TextUtils.isEmpty(stationUserDiscussBean.getPortrait())) {
            ivHeader.setImageResource(R.mipmap.ic_header_login);
        } else {
            ImageLoaderHelper.getInstance().loadImage(stationUserDiscussBean.getPortrait(), ivHeader);
        }
        // A null or empty nickname is shown as an empty string.
        tvUserName.setText(TextUtils.isEmpty(stationUserDiscussBean.getNickName()) ? "" : stationUserDiscussBean.getNickName());
        tvContent.setText(stationUserDiscussBean.getComment());
        tvTime.setText(stationUserDiscussBean.getCreateTime());

        // Both icons are fetched on every bind, and one is chosen below by isLike.
        Drawable unLike = getContext().getResources().getDrawable(R.mipmap.ic_un_praise);
        Drawable isLike = getContext().getResources().getDrawable(R.mipmap.ic_praise);

        // A liked comment gets the #6A43D1 colour and the filled icon. Both branches set colour
        // and icon, so recycled rows don't keep stale styling.
        if (stationUserDiscussBean.isLike()) {
            tvPraise.setTextColor(Color.parseColor("#6A43D1"));
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(isLike, null, null, null);
        } else {
            tvPraise.setTextColor(Color.parseColor("#CC000000"));
            tvPraise.setCompoundDrawablesWithIntrinsicBounds(unLike, null, null, null);
        }
        tvPraise.setText(String.valueOf(stationUserDiscussBean.getLikeNum()));

        // Any non-null reply list, even an empty one, shows the nested list; null hides it.
        if (stationUserDiscussBean.getUserCommentList() != null) {
            rvReply.setNestedScrollingEnabled(false);
            rvReply.setLayoutManager(new LinearLayoutManager(getContext()));
            rvReply.setAdapter(new UserReplyAdapter(stationUserDiscussBean.getUserCommentList()));
            rvReply.setVisibility(View.VISIBLE);
        } else {
            rvReply.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(stationUserDiscussBean.getImgUrl())) {
            List<String> imagUrl = new ArrayList<>();
            // split takes a regex, so the pipe is escaped. "a|b|c|d" yields 4 URLs, while a string
            // without '|' is kept as one URL.
            if (stationUserDiscussBean.getImgUrl().contains("|")) {
                imagUrl.addAll(Arrays.asList(stationUserDiscussBean.getImgUrl().split("\\|")));
            } else {
                imagUrl.add(stationUserDiscussBean.getImgUrl());
            }
            rvImg.setNestedScrollingEnabled(false);
            rvImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Show at most three thumbnails; the rest is shown as a count
            List<String> showImages = new ArrayList<>();
            if (imagUrl.size() > 3) {
                for (int k = 0; k < 3; k++) {
                    showImages.add(imagUrl.get(k));
                }
            } else {
                showImages.addAll(imagUrl);
            }
            UserEvaluateImageAdapter userEvaluateImageAdapter = new UserEvaluateImageAdapter(showImages);
            // The count of hidden images goes to the thumbnail adapter: 5 URLs show the first 3
            // with a count of 2, and 3 or fewer give 0.
            userEvaluateImageAdapter.setMoreCount(imagUrl.size() > 3 ? imagUrl.size() - 3 : 0);
            rvImg.setAdapter(userEvaluateImageAdapter);
            // The handler reacts only to the flRoot view id. It passes the clicked position and
            // the full imagUrl list, and the three shown thumbnails share their indices with that
            // list.
            userEvaluateImageAdapter.i0((adapter1, view1, position1) -> {
                switch (view1.getId()) {
                    case R.id.flRoot: {
                        activity.startActivity(AlbumActivity.createIntent(activity, position1, imagUrl));
                        break;
                    }
                }
            });
            rvImg.setVisibility(View.VISIBLE);
        } else {
            rvImg.setVisibility(View.GONE);
        }

    }
}
