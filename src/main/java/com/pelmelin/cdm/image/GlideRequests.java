/*
 * Extends Glide's RequestManager so that its request-building calls hand back GlideRequest objects
 * rather than the base request type. The generic d override builds each GlideRequest directly from
 * this manager. The other overrides and the three named load helpers delegate to the superclass
 * and cast its result. z makes sure options passed to the superclass are first brought into a
 * GlideOptions. The constructor passes the Glide, lifecycle, tree-node and context arguments
 * straight to RequestManager.
 */
package com.pelmelin.cdm.image;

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

/**
 * 请求管理器，所有加载方法都返回带自定义选项的 GlideRequest
 */
public class GlideRequests extends RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    @CheckResult
    @NonNull
    public <ResourceType> GlideRequest<ResourceType> d(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(d, this, resourceClass, e);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequest<Bitmap> f() {
        // The class part of this cast is checked at run time, so a result that is not a
        // GlideRequest throws ClassCastException here; only the type argument goes unchecked. The
        // same holds for every cast below.
        return (GlideRequest<Bitmap>) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> k() {
        return (GlideRequest<Drawable>) super.k();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<GifDrawable> l() {
        return (GlideRequest<GifDrawable>) super.l();
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> q(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.q(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public GlideRequest<Drawable> r(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.r(uri);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadFile(@Nullable File file) {
        // Exposes the superclass s under a descriptive name instead of an override, returning the
        // result cast as above.
        return (GlideRequest<Drawable>) super.s(file);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadResourceId(@Nullable @DrawableRes @RawRes Integer resourceId) {
        // The parameter is a boxed Integer, so null can be passed through as the annotation
        // allows.
        return (GlideRequest<Drawable>) super.t(resourceId);
    }

    @CheckResult
    @NonNull
    public GlideRequest<Drawable> loadUrl(@Nullable String string) {
        return (GlideRequest<Drawable>) super.u(string);
    }

    @Override
    protected void z(@NonNull RequestOptions toAdd) {
        // A GlideOptions goes to super.z unchanged; any other RequestOptions is handed to b on a
        // fresh GlideOptions, and that result is passed on instead.
        if (toAdd instanceof GlideOptions)//如果是 GlideOptions 的实例，直接添加 RequestOption
            super.z(toAdd);
        else
            super.z(new GlideOptions().b(toAdd));//否则需要重新创建一个 GlideOption 类，并外加传进来的 toAdd
    }

}
