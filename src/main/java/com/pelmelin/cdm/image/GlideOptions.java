/*
 * A RequestOptions subclass in which each override calls the same method on the base class and
 * casts the result to GlideOptions, so chained calls keep this type. Methods with one- or
 * two-letter names are passed through the same way as the named ones, with no added logic. The
 * casts hold because the base methods return either this object or a copy of it.
 */
package com.pelmelin.cdm.image;

import android.graphics.Bitmap;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

@SuppressWarnings("unused")
public final class GlideOptions extends RequestOptions implements Cloneable {

    @CheckResult
    @NonNull
    public GlideOptions clone() {
        // CheckResult marks the copy as the value to use; options set on it do not change the
        // original.
        return (GlideOptions) super.clone();
    }

    @NonNull
    @Override
    public GlideOptions N() {
        return (GlideOptions) super.N();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions O() {
        return (GlideOptions) super.O();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions P() {
        return (GlideOptions) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions Q() {
        return (GlideOptions) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions override(int width, int height) {
        // Sets the width and height in pixels that Glide loads for, instead of the view's size.
        return (GlideOptions) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions U(@DrawableRes int imageRes) {
        return (GlideOptions) super.U(imageRes);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions priority(@NonNull Priority priority) {
        return (GlideOptions) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideOptions set(@NonNull Option<Y> option, @NonNull Y y) {
        // Stores a value keyed by the Option; a later call with the same Option replaces it.
        return (GlideOptions) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions signature(@NonNull Key key) {
        // The key becomes part of the cache key, so a new key makes Glide miss entries cached
        // under the old one.
        return (GlideOptions) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // Scales the target size: 0.5 with a 400 x 300 target loads about 200 x 150.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions c0(boolean skipMemoryCache) {
        return (GlideOptions) super.c0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions d0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.d0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions i0(boolean isTransformationRequired) {
        return (GlideOptions) super.i0(isTransformationRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> o) {
        // Merges the given options into these; values set in o take effect here.
        return (GlideOptions) super.apply(o);
    }

    @NonNull
    @Override
    public GlideOptions c() {
        return (GlideOptions) super.c();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions decode(@NonNull Class<?> clazz) {
        // Sets the resource class to decode into.
        return (GlideOptions) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses which data and resources are written to and read from disk.
        return (GlideOptions) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy strategy) {
        // Picks how an image larger than the target is scaled down on decode.
        return (GlideOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions j(@DrawableRes int resourceId) {
        return (GlideOptions) super.j(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions k(@DrawableRes int resourceId) {
        return (GlideOptions) super.k(resourceId);
    }
}
