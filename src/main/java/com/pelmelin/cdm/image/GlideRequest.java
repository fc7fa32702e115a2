/*
 * A RequestBuilder subclass in which each override calls the base method and casts the result to
 * GlideRequest, so a chain of calls keeps this type and its type parameter. Three methods only
 * give names to base methods with short names: withPresetOptions, withAlternatePresetOptions and
 * withThumbnail. The other one- and two-letter methods pass through unchanged. The constructor is
 * package-private, so only classes in this package create instances.
 */
package com.pelmelin.cdm.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

/**
 * A {@link RequestBuilder} for building requests.
 *
 */
@SuppressWarnings("unused")
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType>
        implements Cloneable {

    /**
     * transcodeClass is the type the finished request delivers, e.g. Drawable.class for a
     * GlideRequest<Drawable>.
     */
    GlideRequest(
            @NonNull Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass,context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j0(
            @Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequest<TranscodeType>) super.j0(requestListener);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> o) {
        // Merges the given options into this request's options.
        return (GlideRequest<TranscodeType>) super.apply(o);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> withPresetOptions() {
        // Named wrapper over the base d(); the cast keeps the GlideRequest type.
        return (GlideRequest<TranscodeType>) super.d();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> withAlternatePresetOptions() {
        // Named wrapper over the base e(); the cast keeps the GlideRequest type.
        return (GlideRequest<TranscodeType>) super.e();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Returns a separate builder with copied options, so later calls on the copy leave this
        // one unchanged.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> clazz) {
        // Sets the resource class to decode before it is turned into TranscodeType.
        return (GlideRequest<TranscodeType>) super.decode(clazz);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        // Chooses what is written to and read from the disk cache, which GlideAppModule limits to
        // 100 MB.
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> j(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.j(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> k(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> w0(@Nullable Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.w0(drawable);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
        // Each load overload sets the model to fetch; calling load again replaces the earlier
        // model.
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        // Takes a resource id annotated as either drawable or raw.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable Object model) {
        // Accepts any model type that has a registered loader; http(s) URL models are fetched
        // through the OkHttp loader registered in GlideAppModule.
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> load(@Nullable String string) {
        // A string is taken as a URL, URI or path; web URLs end up as GlideUrl and go through the
        // OkHttp loader.
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> O() {
        return (GlideRequest<TranscodeType>) super.O();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> P() {
        return (GlideRequest<TranscodeType>) super.P();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Q() {
        return (GlideRequest<TranscodeType>) super.Q();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> override(int width, int height) {
        // Loads at this pixel size instead of the target view's size.
        return (GlideRequest<TranscodeType>) super.override(width, height);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> U(@DrawableRes int imageRes) {
        return (GlideRequest<TranscodeType>) super.U(imageRes);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        // Orders this load against others waiting in the queue.
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(@NonNull Option<Y> option,
            @NonNull Y y) {
        // Stores a value keyed by the Option, replacing any value set earlier for the same Option.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key key) {
        // Part of the cache key; changing it makes Glide miss entries cached under the old key.
        return (GlideRequest<TranscodeType>) super.signature(key);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0.0, to = 1.0) float sizeMultiplier) {
        // For example, 0.5 with a 400 x 300 target loads about 200 x 150.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> c0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.c0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> withThumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // Named wrapper over the base F0. The thumbnail request must deliver the same
        // TranscodeType, and null is accepted.
        return (GlideRequest<TranscodeType>) super.F0(thumbnailRequest);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> d0(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.d0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> h0(
            @NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequest<TranscodeType>) super.h0(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Accepts any TransitionOptions whose type is TranscodeType or a supertype, e.g. Drawable
        // options for a Drawable request.
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> i0(boolean isTransformationRequired) {
        return (GlideRequest<TranscodeType>) super.i0(isTransformationRequired);
    }


}
