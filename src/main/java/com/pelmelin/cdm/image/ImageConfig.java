/*
 * Holds the settings for one image load, which the loading strategy reads. It is built only
 * through the nested Builder, because the constructor is private: newBuilder(), chained setters,
 * then into(imageView), which stores the view and copies every builder field into a new
 * ImageConfig. Unset ints stay 0 and unset booleans false, and radiusType starts as CORNER_ALL.
 * The strategy treats 0 resource ids as "none" and applies rounding only when hasRadius is true.
 */
package com.pelmelin.cdm.image;

import android.widget.ImageView;

import java.io.File;

public class ImageConfig {

    private String url;//图片的 url 字符串
    private boolean crossFade;//渐变效果
    private boolean centerCrop;//居中，会裁剪
    private boolean skipMemoryCache;//内存缓存
    private boolean roundedCorners;//是否是圆角
    private boolean noAnimate;//动画
    /**
     * Read by the strategy as a code: 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC, and 0 or any other
     * value ALL.
     */
    private int diskCacheStrategy;//硬盘缓存
    /**
     * 0 means no placeholder; the strategy skips every resource id equal to 0.
     */
    private int placeholderResource;// 占位图，加载之前的图片
    private int errorResource;//图片连接错误时的图片
    private int fallbackResource;//加载图片过程出现错误的时候显示的图片
    private int spare; // 其他参数
    /**
     * Given in dp; RoundedCornersTransformation multiplies it by the screen density, so 8 becomes
     * 22 px at a density of 2.75.
     */
    private int radius;//圆角
    /**
     * Turned into a corner bit mask by RoundedCornersTransformation; it only matters when radius
     * is positive.
     */
    private RadiusType radiusType;//指定圆角的哪几个角

    private ImageView imageView;
    /**
     * Used only when url is null, because the strategy checks the URL first.
     */
    private File file;

    //私有构造器
    private ImageConfig(Builder builder) {
        url = builder.url;
        imageView = builder.imageView;
        fallbackResource = builder.fallbackResource;
        placeholderResource = builder.placeholderResource;
        errorResource = builder.errorResource;
        diskCacheStrategy = builder.diskCacheStrategy;
        radius = builder.radius;
        spare = builder.spare;
        crossFade = builder.crossFade;
        noAnimate = builder.noAnimate;
        centerCrop = builder.centerCrop;
        file = builder.file;
        skipMemoryCache = builder.skipMemoryCache;
        roundedCorners = builder.roundedCorners;
        radiusType = builder.radiusType;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getPlaceholderResource() {
        return placeholderResource;
    }

    public int getErrorResource() {
        return errorResource;
    }

    public File getFile() {
        return file;
    }

    public int getRadius() {
        return radius;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getFallbackResource() {
        return fallbackResource;
    }

    public RadiusType getRadiusType() {
        return radiusType;
    }

    public String getUrl() {
        return url;
    }

    public boolean getNoAnimate() {
        return noAnimate;
    }

    public boolean getCenterCrop() {
        return centerCrop;
    }

    public boolean getCrossFade() {
        return crossFade;
    }

    /**
     * Zero and negative radii both mean no rounding: setRadius(8) gives true, while setRadius(0)
     * or setRadius(-3) gives false.
     */
    public boolean hasRadius() {
        return radius > 0;
    }


    public enum RadiusType {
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


    public static final class Builder {
        private String url;
        private boolean crossFade;
        private boolean centerCrop;
        private boolean skipMemoryCache;
        private boolean roundedCorners;
        private boolean noAnimate;
        private int diskCacheStrategy;
        private int placeholderResource;
        private int errorResource;
        private int fallbackResource;
        private int spare;
        private int radius;
        /**
         * Starts as CORNER_ALL, so a caller who sets only a radius gets all four corners rounded.
         */
        private RadiusType radiusType = RadiusType.CORNER_ALL;
        private ImageView imageView;
        private File file;

        private Builder() {
        }

        public Builder setPlaceholderResource(int resource) {
            this.placeholderResource = resource;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }


        /**
         * Terminal step that builds the config. The builder keeps its values afterwards, so
         * calling into again yields another config with the same settings for the new view.
         */
        public ImageConfig into(ImageView imageView) {
            this.imageView = imageView;
            return new ImageConfig(this);
        }

        public Builder setCenterCrop(boolean centerCrop) {
            this.centerCrop = centerCrop;
            return this;
        }

        public Builder setCrossFade(boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public Builder setFallbackResource(int fallbackResource) {
            this.fallbackResource = fallbackResource;
            return this;
        }


        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
