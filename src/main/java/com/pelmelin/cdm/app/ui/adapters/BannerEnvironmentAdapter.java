/*
 * Feeds a banner with station environment entries, one page per entry showing a rounded picture
 * and its text. onCreateHolder inflates item_bannerenvironment and caches its two views in a
 * holder, and onBindView fills them for each entry.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationDetailBean;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class BannerEnvironmentAdapter extends BannerAdapter<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean,BannerEnvironmentAdapter.BannerViewHolder> {

    public BannerEnvironmentAdapter(List<StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean> datas) {
        super(datas);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindView(BannerEnvironmentAdapter.BannerViewHolder holder, StationDetailBean.StationDetailEnvironmentInstallationListBean.ContentResponseListBean data, int position, int size) {

        // Resize, orient and format parameters are appended to the picture path as text. For a
        // picture "p" the request becomes "p/resize,w_800/auto-orient,0/format,jpg".
        String pictureUrl = data.getPictures() + "/resize,w_800/auto-orient,0/format,jpg";

        // Loaded with 5 as corner radius.
        ImageLoaderHelper.getInstance().loadWithRadius(pictureUrl,holder.coverImage,5);

        holder.contentText.setText(data.getText());

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        return new BannerViewHolder(BannerUtils.getView(parent,R.layout.item_bannerenvironment));
    }

    /**
     * Looks up the cover and content views once per inflated page, so onBindView can fill them
     * without searching the view tree again.
     */
    static class BannerViewHolder extends  RecyclerView.ViewHolder{

        public ImageView coverImage;
        public TextView contentText;


        BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.ivCover);
            contentText = itemView.findViewById(R.id.tvContent);
        }
    }
}
