/*
 * Feeds a banner with the environment entries of a station detail, one entry per page showing its
 * picture and text. The banner calls onCreateHolder to inflate item_bannerenvironment and look up
 * its two views once. It then calls onBindView for each page it shows.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.android.R;
import com.caldano.android.api.resp.StationDetailBean;
import com.caldano.android.image.ImageLoaderHelper;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerEnvironmentAdapter extends BannerAdapter<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean, BannerEnvironmentAdapter.BannerViewHolder> {

    public BannerEnvironmentAdapter(List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean> mDatas) {
        //设置数据，也可以调用banner提供的方法,或者自己在adapter中实现
        super(mDatas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerViewHolder holder, StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean data, int position, int size) {

        // Each page appends the same fixed image-processing path suffix to the stored picture
        // address. The entry text goes into the text view unchanged.
        String path = data.getPictures() + "/auto-orient,0/quality,q_50/format,jpg";
        ImageLoaderHelper.b().d(path, holder.coverImage, 5);
        holder.contentText.setText(data.getText());

    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        //更新布局
        return new BannerViewHolder(BannerUtils.getView(parent, R.layout.item_bannerenvironment));
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView contentText;

        /**
         * The holder looks up the cover image and the text view once per created page view, so
         * binding only has to set their content.
         */
        BannerViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.ivCover);
            contentText = view.findViewById(R.id.tvContent);

        }
    }


}
