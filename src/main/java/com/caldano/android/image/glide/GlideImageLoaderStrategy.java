/*
 * Builds one image request per call from an ImageConfig and starts it into the config's ImageView.
 * loadImage takes a URL as the source, or a cache file if there is no URL. It applies the disk
 * cache strategy code, then optional cross-fade, center crop, circle and rounded-corner shaping,
 * and last the radius, error and placeholder resources before calling into. The context field
 * holds the caller's Context only for one call and is cleared on both exit paths, so the nested
 * GlideApp.with(context) calls inside rely on it being set at the top.
 */
package com.caldano.android.image.glide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.util.Preconditions;
import com.caldano.android.image.BaseImageLoaderStrategy;
import com.caldano.android.image.GlideApp;
import com.caldano.android.image.GlideRequest;
import com.caldano.android.image.GlideRequests;
import com.caldano.android.image.ImageConfig;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {
    private Context context;


    @SuppressLint("CheckResult")
    @Override
    public void loadImage(Context ctx, ImageConfig config) {
        ImageView imageView = config.getImageView();
        // The view's scale type is read once and passed to every RoundedCornersTransformation
        // built below, which turns it into the scaling mode it applies before rounding.
        ImageView.ScaleType scaleType = imageView.getScaleType();
        this.context = ctx;
        Preconditions.checkNotNull(ctx, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfig is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");

        GlideRequests requests = GlideApp.with(ctx);

        //可以根据传入url,或者file等
        GlideRequest request = null;
        // A URL wins over a cache file when both are set; with neither, nothing is loaded and the
        // view is left as it was.
        if (config.getUrl() != null) {
            request = requests.J(config.getUrl());
        } else if (config.getCacheFile() != null) {
            request = requests.H(config.getCacheFile());
        }

        if (request == null) {
            this.context = null;
            return;
        }

        //磁盘缓存策略
        switch (config.getCacheStrategy()) {

            case 1:
                request.diskCacheStrategy(DiskCacheStrategy.b);
                break;

            case 2:
                request.diskCacheStrategy(DiskCacheStrategy.d);
                break;

            case 3:
                request.diskCacheStrategy(DiskCacheStrategy.c);
                break;

            case 4:
                request.diskCacheStrategy(DiskCacheStrategy.e);
                break;

            default:
            case 0:
                request.diskCacheStrategy(DiskCacheStrategy.a);
                break;
        }

        //渐入
        if (config.isCrossFade())
        {
            request.transition(DrawableTransitionOptions.withCrossFade());
        }

        if (config.isCenterCrop())
        {
            request.L0();
        }

        //圆形
        if (config.isCircleCrop())
        {
            request.M0();
        }

        //圆角
        if (config.isRounded())
        {
            // When both the circle and rounded flags are set, the main request receives both
            // calls, M0 first and then h0.
            request.h0(new RoundedCornersTransformation(config.getCornerRadius(), config.getRadiusType(), scaleType));
        }

        // The radius, error and placeholder blocks share one pattern. With circle or rounded
        // shaping on, a second request is built from the resource with the same shaping (circle
        // winning over rounded) and passed to i1; otherwise the plain resource call is used. A
        // value of 0 skips the block.
        if (config.getRadius() != 0) {
            GlideRequest<Drawable> requestBuilder;
            if (config.isCircleCrop()) {
                requestBuilder = GlideApp.with(context).I(config.getRadius()).M0();
                request.i1(requestBuilder);
            } else if (config.isRounded()) {
                requestBuilder = GlideApp.with(context).I(config.getRadius())
                        .h0(new RoundedCornersTransformation(config.getCornerRadius(), config.getRadiusType(), scaleType));
                request.i1(requestBuilder);
            } else {
                request.Y(config.getRadius());
            }
        }

        //error时
        if (config.getErrorResId() != 0) {
            GlideRequest<Drawable> requestBuilder;
            if (config.isCircleCrop()) {
                requestBuilder = GlideApp.with(context).I(config.getErrorResId()).M0();
                request.i1(requestBuilder);
            } else if (config.isRounded()) {
                requestBuilder = GlideApp.with(context).I(config.getErrorResId())
                        .h0(new RoundedCornersTransformation(config.getCornerRadius(), config.getRadiusType(), scaleType));
                request.i1(requestBuilder);
            } else {
                request.j(config.getErrorResId());
            }
        }

        //loading时
        if (config.getPlaceholderResId() != 0) {
            GlideRequest<Drawable> requestBuilder;
            if (config.isCircleCrop()) {
                requestBuilder = GlideApp.with(context).I(config.getPlaceholderResId()).M0();
                request.i1(requestBuilder);
            } else if (config.isRounded()) {
                requestBuilder = GlideApp.with(context).I(config.getPlaceholderResId())
                        .h0(new RoundedCornersTransformation(config.getCornerRadius(), config.getRadiusType(), scaleType));
                request.i1(requestBuilder);
            } else {
                request.k(config.getPlaceholderResId());
            }
        }
        // Clearing the field after into keeps this object from holding the Context between calls.
        request.into(config.getImageView());
        this.context = null;
    }




}
