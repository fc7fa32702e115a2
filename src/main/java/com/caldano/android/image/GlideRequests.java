/*
 * Request manager subclass that hands out GlideRequest builders instead of plain RequestBuilders
 * and keeps its default options as GlideOptions. as creates each builder directly from this
 * manager, its Glide and its context. f, k, l and the load methods obtain builders from the
 * superclass and cast them. ImageLoaderHelper reaches this class through GlideApp.with.
 */
package com.caldano.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideRequests extends RequestManager {
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Typed requests start here, and this manager is passed in so that each builder is tied to
        // it.
        return new GlideRequest<ResourceType>(glide, this, resourceClass, context);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> f() {
        // The cast holds when the superclass builds the request through as above; otherwise it
        // throws ClassCastException.
        return (GlideRequest<Bitmap>) super.f();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> l() {
        return (GlideRequest<GifDrawable>) super.l();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        // loadFile, loadResource and loadString are separately named methods rather than
        // overrides; each returns a Drawable request from the superclass load.
        return (GlideRequest<Drawable>) super.load(file);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadResource(
            @Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @NonNull
    @CheckResult
    public GlideRequest<Drawable> loadString(
            @Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    protected void y(@NonNull RequestOptions toSet) {
        // Options that are already GlideOptions pass straight through, and any other
        // RequestOptions is copied into a new GlideOptions by apply. Either way, super.y only ever
        // receives GlideOptions, so the GlideOptions overrides keep applying.
        if (toSet instanceof GlideOptions) {
            super.y(toSet);
        } else {
            super.y(new GlideOptions().apply(toSet));
        }
    }
}
