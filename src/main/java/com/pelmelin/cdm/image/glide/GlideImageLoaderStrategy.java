/*
 * Turns one ImageConfig into a single Glide request and starts it on the config's ImageView. The
 * source is the URL if set, otherwise the file; with neither set, the method returns without
 * loading. It then applies the disk cache code and the cross-fade, no-animate, center-crop and
 * rounding flags. Each non-zero fallback, placeholder and error id is attached as the matching
 * Glide option, or, when center crop or rounding is on, as a thumbnail request that loads that
 * resource with the same shaping. The context field lives only for one call and is cleared on both
 * exit paths.
 */
package com.pelmelin.cdm.image.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.Preconditions;
import com.pelmelin.cdm.image.BaseImageLoaderStrategy;
import com.pelmelin.cdm.image.GlideApp;
import com.pelmelin.cdm.image.GlideRequest;
import com.pelmelin.cdm.image.GlideRequests;
import com.pelmelin.cdm.image.ImageConfig;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {

    private Context context;

    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context context, ImageConfig config) {

        // The view's scale type is captured once and passed to every RoundedCornersTransformation,
        // so the scaling step of the rounding follows how the view scales.
        ImageView.ScaleType scaleType = config.getImageView().getScaleType();

        // Kept in the field so the thumbnail builders below can reach it; set to null before
        // returning.
        this.context = context;

        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfig is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        GlideRequests glideRequests = GlideApp
                .with(context);

        GlideRequest<Drawable> glideRequest = null;
        // The URL wins when both URL and file are set.
        if (config.getUrl() != null) {
            glideRequest = glideRequests.load(config.getUrl());
        } else if (config.getFile() != null) {
            glideRequest = glideRequests.load(config.getFile());
        }

        if (glideRequest == null) {
            this.context = null;
            return;
        }

        // Example: code 2 selects RESOURCE; an unset config has 0, which falls to ALL.
        switch (config.getDiskCacheStrategy()) {
            case 1:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
                break;
            case 2:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                break;
            case 3:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                break;
            case 4:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                break;
            case 0:
            default:
                glideRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
                break;
        }
        //淡入淡出效果动画
        if (config.getCrossFade())
            glideRequest.transition(DrawableTransitionOptions.withCrossFade());
        // Applied after the transition call when both flags are set.
        if (config.getNoAnimate())
            glideRequest.dontAnimate();//去掉动画。

        if (config.getCenterCrop())
            glideRequest.centerCrop();//中心点裁剪
        // Radius is in dp; the transformation converts it and rounds the bitmap after scaling it
        // to the view.
        if (config.hasRadius())
            glideRequest.transform(new RoundedCornersTransformation(config.getRadius(), config.getRadiusType(), scaleType));//圆角图片
        // Thumbnail requests are shown while the main request loads, so in the first two branches
        // the drawable acts as an in-progress image that carries the same crop or rounding.
        if (config.getFallbackResource() != 0) {
            if (config.getCenterCrop()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getFallbackResource())
                                .centerCrop()
                );
            } else if (config.hasRadius()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getFallbackResource())
                                .transform(new RoundedCornersTransformation(config.getRadius(), config.getRadiusType(), scaleType))
                );
            } else {
                // Only here is the id used through Glide's own fallback option.
                glideRequest.fallback(config.getFallbackResource());//设置资源加载失败后显示的图片ID
            }
        }

        // Handled the same way as the fallback above, with center crop taking precedence over
        // rounding.
        if (config.getPlaceholderResource() != 0) {
            if (config.getCenterCrop()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getPlaceholderResource())
                                .centerCrop()
                );
            } else if (config.hasRadius()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getPlaceholderResource())
                                .transform(new RoundedCornersTransformation(config.getRadius(), config.getRadiusType(), scaleType))
                );
            } else {
                glideRequest.placeholder(config.getPlaceholderResource());//设置资源加载过程中显示的图片ID
            }
        }

        // Handled the same way again: thumbnail when cropping or rounding, otherwise Glide's error
        // option.
        if (config.getErrorResource() != 0) {
            if (config.getCenterCrop()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getErrorResource())
                                .centerCrop()
                );
            } else if (config.hasRadius()) {
                glideRequest.thumbnail(
                        GlideApp
                                .with(this.context)
                                .load(config.getErrorResource())
                                .transform(new RoundedCornersTransformation(config.getRadius(), config.getRadiusType(), scaleType))
                );
            } else {
                glideRequest.error(config.getErrorResource());//设置加载出错的时显示的图片ID
            }
        }
        // All options must be set before this call, because into starts the request for the view.
        glideRequest.into(config.getImageView());
        // Drops the context so the strategy holds no reference between loads.
        this.context = null;
    }

}
