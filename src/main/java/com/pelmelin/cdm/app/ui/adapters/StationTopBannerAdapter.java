/*
 * Shows a list of image URL strings in a youth Banner, one full-size, center-cropped ImageView per
 * page, loaded through the shared ImageLoaderHelper with an error placeholder. When the resize
 * flag is set, a processing suffix is added to each URL before loading.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelin.cdm.R;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StationTopBannerAdapter
        extends BannerAdapter<String, StationTopBannerAdapter.BannerViewHolder> {

    /**
     * Fixed at construction and applied to every page.
     */
    private boolean resize;

    public StationTopBannerAdapter(List<String> datas, boolean resize) {
        super(datas);
        this.resize = resize;
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        String loadPath = data;
        if (resize) {
            // Appended to the string as it is, so for example "img/a.png" becomes
            // "img/a.png/resize,w_800/auto-orient,0/format,jpg"; the server behind the URL has to
            // interpret this path.
            loadPath = data + "/resize,w_800/auto-orient,0/format,jpg";
        }
        ImageLoaderHelper.getInstance()
                .loadWithResource(loadPath, holder.imageView, R.mipmap.ic_app_img_error);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Built in code rather than inflated; MATCH_PARENT on both axes fills the page, and
        // CENTER_CROP fills it without distortion by trimming the overflow.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
