/*
 * Holds the settings for one image load and exposes no setters. A Builder collects the URL,
 * placeholder and error drawables, corner radius, and the circle and cross-fade flags.
 * build(ImageView) then attaches the target view and copies the builder's fields into a new
 * ImageConfig. Loading strategies read the settings only through getters, and some getters, such
 * as isRounded and isCircleCrop, derive their answers from the same fields.
 */
package com.caldano.android.image;

import android.widget.ImageView;

import java.io.File;

/**
 * 图片加载配置
 */
public class ImageConfig {

    private String url;
    private ImageView imageView;
    private boolean circle;
    private boolean crossFade;
    private int radius;
    private int width;
    private int height;
    private int placeholderResId;
    private int errorResId;
    private File cacheFile;
    private RadiusType radiusType;
    private boolean flag;

    /**
     * Values are copied at build time, so later builder changes do not affect this config,
     * although the ImageView reference is shared.
     */
    private ImageConfig(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.radius = builder.radius;
        this.errorResId = builder.errorResId;
        this.placeholderResId = builder.placeholderResId;
        this.height = builder.height;
        this.width = builder.width;
        int placeholderResId = builder.extra;
        this.crossFade = builder.crossFade;
        this.flag = builder.flag;
        this.circle = builder.circle;
        this.cacheFile = builder.cacheFile;
        boolean imageViewSetAdjustViewBounds = builder.imageViewSetAdjustViewBounds;
        boolean imageViewSetImageToNull = builder.imageViewSetImageToNull;
        this.radiusType = builder.radiusType;

    }

    /**
     * Each call returns a new Builder with radiusType set to CORNER_ALL and every other field at
     * its Java default: null, 0 or false.
     */
    public static Builder builder() {
        return new Builder();
    }

    public boolean hasWidth() {
        // True only for a width above 0; a width of zero or below counts as no width.
        return width > 0 ? true : false;
    }

    public int getHeight() {
        return height;
    }

    public int getErrorResId() {
        // Returns 0 when setErrorResId was never called, because the builder's int fields default
        // to 0.
        return errorResId;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public File getCacheFile() {
        return cacheFile;
    }

    public int getWidth() {
        return width;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getRadius() {
        return radius;
    }

    public RadiusType getRadiusType() {
        return radiusType;
    }

    public String getUrl() {
        return url;
    }

    public boolean getFlag() {
        return flag;
    }

    public boolean isCircle() {
        return circle;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    /**
     * The builder sets no disk cache mode and no center crop, so every config asks for cache code 0
     * and no center crop.
     */
    public int getCacheStrategy() {
        return 0;
    }

    public boolean isCenterCrop() {
        return false;
    }

    public boolean isCircleCrop() {
        // Same value as isCircle; both read the circle flag.
        return circle;
    }

    /**
     * Only a positive radius rounds the corners, and it is the radius that rounds them.
     */
    public boolean isRounded() {
        return radius > 0;
    }

    public int getCornerRadius() {
        // Same value as getRadius. Example: after setRadius(8) this returns 8 and isRounded is
        // true; with 0 or no call, isRounded is false.
        return radius;
    }

    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int errorResId;
        private int placeholderResId;
        private int width;
        private int height;
        private int extra;
        private boolean imageViewSetAdjustViewBounds;
        private boolean imageViewSetImageToNull;
        private int radius;
        private boolean crossFade;
        private boolean flag;
        private File cacheFile;
        private boolean circle;
        private RadiusType radiusType;

        private Builder() {
            // Every builder starts at CORNER_ALL, and no setter changes it, so every config built
            // here has that radius type.
            radiusType = RadiusType.CORNER_ALL;
        }

        public Builder setErrorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * Stores the view on the builder and then creates the config, so calling build twice with
         * different views gives two configs that share all other settings.
         */
        public ImageConfig build(ImageView imageView) {
            this.imageView = imageView;
            return new ImageConfig(this);
        }

        public Builder setCircle(boolean isCircle) {
            this.circle = isCircle;
            return this;
        }

        public Builder setCrossFade(boolean isCrossFade) {
            this.crossFade = isCrossFade;
            return this;
        }

        public Builder setPlaceholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }

    public static enum RadiusType {
        CORNER_TOP_LEFT,
        CORNER_TOP_RIGHT,
        CORNER_BOTTOM_LEFT,
        CORNER_BOTTOM_RIGHT,
        CORNER_TOP,
        CORNER_BOTTOM,
        CORNER_LEFT,
        CORNER_RIGHT,
        CORNER_ALL,
        CORNER_NONE
    }
}
