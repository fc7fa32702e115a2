/*
 * Supplies the EasyPhotos ImageEngine with Glide-backed loading: one call returns a Bitmap, and
 * three load a Uri straight into an ImageView. Callers share a single instance obtained from
 * getInstance.
 */
package com.caldano.android.utils.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

import java.util.concurrent.ExecutionException;

public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * The instance is created lazily; the second null check inside the lock stops two threads that
     * both saw null from each creating one.
     */
    public static GlideEngine getInstance() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public Bitmap a(@NonNull Context context, @NonNull Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        // The result of get() is returned directly, and its InterruptedException or
        // ExecutionException passes up to the caller.
        return Glide.with(context)
                .f()
                .load(uri)
                .G0(width, height)
                .get();
    }

    @Override
    public void b(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .l()// 显示gif动图
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void c(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Loads with no forced type and with a cross-fade, unlike d, which adds no transition.
        Glide.with(context)
                .load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void d(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context)
                .f()// 显示gif静图
                .load(uri)
                .into(imageView);
    }

}
