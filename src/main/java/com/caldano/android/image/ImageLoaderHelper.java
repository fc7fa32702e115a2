/*
 * App-wide entry point for image loading: a lazily created singleton whose constructor builds one
 * ImageLoader around a GlideImageLoaderStrategy. The ImageView methods build an ImageConfig with
 * cross-fade, an optional circle or radius and, except for loadImageNoPlaceholder, placeholder and
 * error drawables. They pass it to the loader with the view's context. loadBitmap goes straight to
 * Glide through GlideApp for a Bitmap target.
 */
package com.caldano.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.caldano.android.R;
import com.caldano.android.image.glide.GlideImageLoaderStrategy;

/**
 * 图片加载帮助类
 */
public class ImageLoaderHelper {
    /**
     * Static, but set in the private constructor, so it stays null until getInstance first
     * initialises SingletonHolder.
     */
    private static ImageLoader imageLoader;

    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, and JVM class
         * initialisation ensures the instance is created once, even across threads.
         */
        private static volatile ImageLoaderHelper instance = new ImageLoaderHelper();
    }

    public static ImageLoaderHelper getInstance() {
        return SingletonHolder.instance;
    }
    private ImageLoaderHelper() {
        imageLoader = new ImageLoader(new GlideImageLoaderStrategy());
    }

    public GlideRequests with(Context context) {
        return GlideApp.with(context);
    }

    /**
     * 加载普通图片
     * @param url
     * @param imageView
     */
    public void loadImage(String url, ImageView imageView) {
        // imageView must not be null, because its context is read before the config is built.
        imageLoader.loadImage(imageView.getContext(), ImageConfig.builder()
                .setCircle(false)
                .setCrossFade(true)
                .setPlaceholderResId(R.drawable.shape_load_error_img)
                .setErrorResId(R.drawable.shape_load_error_img)
                .setUrl(url)
                .build(imageView));
    }

    /**
     * 加载普通图片
     * 带圆角
     * @param url
     * @param imageView
     * @param radius 圆角
     */
    public void loadImageWithSize(String url, ImageView imageView, int radius) {
        // Same as loadImage plus setRadius; a radius of 0 or below leaves isRounded false, so the
        // corners are not rounded.
        imageLoader.loadImage(imageView.getContext(), ImageConfig.builder()
                .setRadius(radius)
                .setCircle(false)
                .setCrossFade(true)
                .setPlaceholderResId(R.drawable.shape_load_error_img)
                .setErrorResId(R.drawable.shape_load_error_img)
                .setUrl(url)
                .build(imageView));
    }

    /**
     * 加载普通图片
     * @param context
     * @param url
     */
    public void loadBitmap(Context context, String url, CustomTarget<Bitmap> target) {
        // Bypasses ImageLoader and ImageConfig. f() yields a GlideRequest<Bitmap>, so the target
        // receives a Bitmap with none of the placeholder or error settings.
        with(context).f().load(url).into(target);
    }

    /**
     * 加载圆形图片
     * @param url
     * @param imageView
     */
    public void loadCircleImage(String url, ImageView imageView) {
        imageLoader.loadImage(imageView.getContext(), ImageConfig.builder()
                .setCrossFade(true)
                .setCircle(true)
                .setPlaceholderResId(R.drawable.shape_load_error_img)
                .setErrorResId(R.drawable.shape_load_error_img)
                .setUrl(url)
                .build(imageView));
    }

    /**
     * 加载普通图片
     * @param url
     * @param imageView
     */
    public void loadImageNoPlaceholder(String url, ImageView imageView) {
        // Sets no placeholder or error drawable, so both ids stay 0 in the config.
        imageLoader.loadImage(imageView.getContext(), ImageConfig.builder()
                .setCircle(false)
                .setCrossFade(true)
                .setUrl(url)
                .build(imageView));
    }
}
