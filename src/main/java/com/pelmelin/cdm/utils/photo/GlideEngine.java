/*
 * Adapts Glide to the EasyPhotos ImageEngine interface, so the photo picker loads photos and GIFs
 * through Glide. One lazily created instance is shared, and each method starts a fresh Glide
 * request from the given context.
 */
package com.pelmelin.cdm.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class GlideEngine implements ImageEngine {

    private static GlideEngine instance;

    private GlideEngine() {

    }

    /**
     * Checks for null once without the lock and again inside it, so concurrent first calls create
     * one engine.
     */
    public static GlideEngine getInstance() {
        if (null == instance) {
            synchronized (GlideEngine.class) {
                if(null == instance) instance = new GlideEngine();
            }
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // submit(width, height).get() blocks the caller until Glide decodes the bitmap at that
        // size, so this belongs on a background thread; load failures surface as the thrown
        // exception.
        return (Bitmap) Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // asBitmap() makes Glide decode a still frame, so an animated GIF shows without animation.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }
}
