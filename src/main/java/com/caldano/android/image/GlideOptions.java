/*
 * Subclass of Glide's RequestOptions whose overrides each call the superclass and narrow the
 * return type to GlideOptions, so chained option calls keep the GlideOptions type. GlideRequests
 * uses it to wrap any options it is given.
 */
package com.caldano.android.image;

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

/**
 * Adds no fields or behaviour of its own. Every method delegates to RequestOptions, and any cast
 * throws ClassCastException if the superclass returns an object of another class.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
    @CheckResult
    @NonNull
    @Override
    public GlideOptions Q() {
        // The cast is needed because the superclass method is declared to return its own type; the
        // cast changes only the static type, not the object.
        return (GlideOptions) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions override(int overrideWidth, int overrideHeight) {
        // Width and height pass through unchanged; any range checking is left to RequestOptions.
        return (GlideOptions) super.override(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions Y(@DrawableRes int placeholderId) {
        return (GlideOptions) super.Y(placeholderId);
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
        // Generic over the option's value type Y, so the compiler rejects a value that does not
        // match the Option.
        return (GlideOptions) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions signature(@NonNull Key signature) {
        return (GlideOptions) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions sizeMultiplier(@FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // The annotation gives lint the accepted range of 0.0 to 1.0; nothing here checks it at
        // run time.
        return (GlideOptions) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions g0(boolean skipMemoryCache) {
        return (GlideOptions) super.g0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions h0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideOptions) super.h0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions l0(boolean isRequired) {
        return (GlideOptions) super.l0(isRequired);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions apply(@NonNull BaseRequestOptions<?> other) {
        // Merges another options object through the superclass. GlideRequests relies on this to
        // turn plain RequestOptions into GlideOptions.
        return (GlideOptions) super.apply(other);
    }

    @NonNull
    @Override
    public GlideOptions b() {
        return (GlideOptions) super.b();
    }

    @CheckResult
    @Override
    public GlideOptions clone() {
        // Lets callers copy a set of options and keep working with the GlideOptions type without
        // casting it themselves.
        return (GlideOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions decode(@NonNull Class<?> resourceClass) {
        return (GlideOptions) super.decode(resourceClass);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions diskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
        return (GlideOptions) super.diskCacheStrategy(diskCacheStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (GlideOptions) super.downsample(downsampleStrategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions j(@DrawableRes int errorId) {
        return (GlideOptions) super.j(errorId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideOptions k(@DrawableRes int fallbackId) {
        return (GlideOptions) super.k(fallbackId);
    }

    @NonNull
    @Override
    public GlideOptions N() {
        // Unlike the other overrides, this discards the superclass result and returns this, so the
        // caller always gets the same instance back.
        super.N();
        return this;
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
}
