/*
 * Shows a list of image addresses as full-size banner pages, one ImageView per page, loaded
 * through ImageLoaderHelper. The autoOrient flag is fixed at construction and decides, on every
 * bind, whether image-processing path segments are appended to each address before loading.
 */
package com.caldano.android.app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.caldano.android.image.ImageLoaderHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class NetBannerAdapter extends BannerAdapter<String, NetBannerAdapter.BannerViewHolder> {

    /**
     * Set once in the constructor; true appends the processing segments, and false loads the
     * address unchanged.
     */
    private boolean autoOrient;

    public NetBannerAdapter(List<String> list, boolean autoOrient) {
        super(list);
        this.autoOrient = autoOrient;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        String imgUrl;
        if (autoOrient) {
            imgUrl = data + "/auto-orient,0/quality,q_50/format,jpg";
        } else {
            imgUrl = data;
        }
        ImageLoaderHelper.getInstance().loadImage(imgUrl, holder.cover);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is a plain ImageView sized to match the banner and center-cropped, so the
        // image fills the page and any overflow is cut off.
        ImageView imageView = new ImageView(parent.getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView cover;

        /**
         * The holder keeps the root view itself as the cover, with no child lookups.
         */
        BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.cover = view;
        }
    }
}
