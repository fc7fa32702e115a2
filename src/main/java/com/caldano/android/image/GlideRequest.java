/*
 * Typed request builder. It is a subclass of Glide's RequestBuilder that overrides each chain
 * method to return GlideRequest<TranscodeType>, so a chain started from GlideRequests stays typed
 * to the end. Some overrides call the superclass and return this, ignoring the result; others cast
 * what the superclass returns. Instances come from GlideRequests.as, which passes its Glide,
 * itself as the manager, the resource class and its context.
 */
package com.caldano.android.image;

import android.content.Context;
import android.graphics.Bitmap;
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
 * TranscodeType is the class the request produces, for example Bitmap when the request was created
 * by GlideRequests.f.
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Package-private, so code outside this package obtains instances only through GlideRequests,
     * which calls this constructor in as.
     */
    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> m0(
            @Nullable RequestListener<TranscodeType> listener) {
        // Returns this rather than the superclass result, so the caller keeps the same builder
        // instance.
        super.m0(listener);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequest<TranscodeType>) super.apply(requestOptions);
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyCrop() {
        // Exposes the superclass c() under a readable name; the cast assumes c() returns a
        // GlideRequest.
        return (GlideRequest<TranscodeType>) super.c();
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> applyCircleCrop() {
        // Exposes the superclass e() under a readable name, with the same cast assumption as
        // applyCrop.
        return (GlideRequest<TranscodeType>) super.e();
    }

    @CheckResult
    @Override
    public GlideRequest<TranscodeType> clone() {
        // Lets a caller copy a partly built request and branch it while keeping the GlideRequest
        // type.
        return (GlideRequest<TranscodeType>) super.clone();
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequest<TranscodeType>) super.decode(resourceClass);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequest<TranscodeType>) super.downsample(strategy);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> j(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.j(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> k(@DrawableRes int resourceId) {
        return (GlideRequest<TranscodeType>) super.k(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(
            @Nullable Uri resourceUri) {
        // The Uri, File and String overloads, like m0 and C0, return this; the Integer overload
        // instead casts the superclass result.
        super.load(resourceUri);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(@Nullable File file) {
        super.load(file);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(
            @DrawableRes @Nullable @RawRes Integer resourceId) {
        // A null Integer is allowed as annotated, and lint is told that the value is a drawable or
        // raw resource id.
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> C0(
            @Nullable Object model) {
        // Takes any object, including null, passes it to the superclass and returns this.
        super.C0(model);
        return this;
    }

    @CheckResult
    @Override
    @NonNull
    public GlideRequest<TranscodeType> load(
            @Nullable String string) {
        super.load(string);
        return this;
    }

    @CheckResult
    @NonNull
    public GlideRequest<TranscodeType> withThumbnail(
            @Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        // The thumbnail builder may be null and must produce the same TranscodeType, which the
        // compiler enforces before it is passed to H0.
        super.H0(thumbnailRequest);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> transition(
            @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // The wildcard bound lets transition options written for a supertype of TranscodeType be
        // used here.
        super.transition(transitionOptions);
        return this;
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
    public GlideRequest<TranscodeType> override(int overrideWidth, int overrideHeight) {
        // Width and height go to the superclass unchanged; this class adds no range check.
        return (GlideRequest<TranscodeType>) super.override(overrideWidth, overrideHeight);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> Y(@DrawableRes int placeholderId) {
        return (GlideRequest<TranscodeType>) super.Y(placeholderId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequest<TranscodeType>) super.priority(priority);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> GlideRequest<TranscodeType> set(
            @NonNull Option<Y> option, @NonNull Y y) {
        // Y is the option's value type, so a value that does not match the Option fails to
        // compile.
        return (GlideRequest<TranscodeType>) super.set(option, y);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequest<TranscodeType>) super.signature(signature);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> sizeMultiplier(
            @FloatRange(from = 0, to = 1) float sizeMultiplier) {
        // The 0 to 1 range is only an annotation for lint; no run-time check is made here.
        return (GlideRequest<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> g0(boolean skipMemoryCache) {
        return (GlideRequest<TranscodeType>) super.g0(skipMemoryCache);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> h0(
            @NonNull Transformation<Bitmap> transformation) {
        return (GlideRequest<TranscodeType>) super.h0(transformation);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequest<TranscodeType> l0(boolean isRequired) {
        // As with the other cast overrides, a ClassCastException would surface here if the
        // superclass returned a builder of another class.
        return (GlideRequest<TranscodeType>) super.l0(isRequired);
    }
}
