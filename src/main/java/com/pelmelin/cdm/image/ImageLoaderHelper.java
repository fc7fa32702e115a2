/*
 * Provides one process-wide helper with ready-made image loading presets on top of a Glide-backed
 * ImageLoader. Each preset builds an ImageConfig with fixed crop, fade and placeholder choices,
 * targets the given ImageView, and passes it to the shared loader with the view's own context.
 * loadBitmap skips the config path and goes straight to Glide with a caller-supplied target. The
 * single instance is created on first getInstance through a holder class, and its constructor
 * fills the static loader that the presets use.
 */
package com.pelmelin.cdm.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomTarget;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.image.glide.GlideImageLoaderStrategy;

public class ImageLoaderHelper {

    /**
     * Assigned in the private constructor, so it is set once getInstance has created the instance
     * that the presets are called on.
     */
    private static ImageLoader loader;

    /**
     * The holder class is initialised on first access to instance, and the JVM runs that
     * initialisation once, so the constructor runs a single time even under concurrent calls.
     */
    private static class SingletonHolder {
        private static volatile ImageLoaderHelper instance = new ImageLoaderHelper();
    }

    public static ImageLoaderHelper getInstance() {
        return SingletonHolder.instance;
    }

    private ImageLoaderHelper() {
        loader = new ImageLoader(new GlideImageLoaderStrategy());
    }

    /**
     * Returns the generated GlideRequests typed as a plain RequestManager.
     */
    public RequestManager glideWith(Context context) {
        return GlideApp.with(context);
    }

    //加载图片前占位图和加载失败占位图
    public void loadWithErrorPlaceholder(String imageURL, ImageView imageView) {
        // getContext is called on the view before anything else, so imageView must not be null.
        // The same drawable serves as fallback and placeholder, and the error resource stays 0.
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setCenterCrop(false)
                .setCrossFade(true)
                .setFallbackResource(R.drawable.shape_load_error_img)
                .setPlaceholderResource(R.drawable.shape_load_error_img)
                .setUrl(imageURL)
                .into(imageView));
    }

    //加载固定圆角图片
    public void loadWithRadius(String imageURL, ImageView imageView, int radius) {
        // With center crop off and a positive radius, the strategy loads both drawables as rounded
        // thumbnail requests instead of plain placeholder and fallback options.
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setRadius(radius)
                .setCenterCrop(false)
                .setCrossFade(true)
                .setFallbackResource(R.drawable.shape_load_error_img)
                .setPlaceholderResource(R.drawable.shape_load_error_img)
                .setUrl(imageURL)
                .into(imageView));
    }

    //加载 Bitmap
    public void loadBitmap(Context context, String imageURL, CustomTarget<Bitmap> target) {
        // Bypasses ImageConfig entirely, so none of the placeholder, fade or rounding settings
        // apply.
        glideWith(context).asBitmap().load(imageURL).into(target);
    }

    /**
     * 中心点裁剪图片
     */
    public void loadCenterCrop(String imageURL, ImageView imageView) {
        // With center crop on, the strategy loads the fallback and placeholder as center-cropped
        // thumbnail requests.
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setCrossFade(true)
                .setCenterCrop(true)
                .setFallbackResource(R.drawable.shape_load_error_img)
                .setPlaceholderResource(R.drawable.shape_load_error_img)
                .setUrl(imageURL)
                .into(imageView));
    }

    //加载图片前占位图和失败占位图是同一张图片
    public void loadWithResource(String imageURL, ImageView imageView, int placeholderAndRes) {
        // Cross-fade is off, so no transition is added and the image appears without fading.
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setCenterCrop(false)
                .setCrossFade(false)
                .setFallbackResource(placeholderAndRes)
                .setPlaceholderResource(placeholderAndRes)
                .setUrl(imageURL)
                .into(imageView));
    }

    //带圆角，加载图片前占位图和失败占位图是同一张图片
    public void loadWithRadiusResource(String imageURL, ImageView imageView, int placeholderAndRes, int radius) {
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setRadius(radius)
                .setCenterCrop(false)
                .setCrossFade(false)
                .setFallbackResource(placeholderAndRes)
                .setPlaceholderResource(placeholderAndRes)
                .setUrl(imageURL)
                .into(imageView));
    }

    //简单加载，不设置占位图
    public void loadSimple(String imageURL, ImageView imageView) {
        // Both resource ids stay 0, so the strategy adds no placeholder, fallback or error image.
        loader.load(imageView.getContext(), ImageConfig.newBuilder()
                .setCenterCrop(false)
                .setCrossFade(true)
                .setUrl(imageURL)
                .into(imageView));
    }

}
