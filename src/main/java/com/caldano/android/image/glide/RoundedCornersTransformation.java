/*
 * Turns a bitmap into a copy with some or all corners rounded, as a Glide bitmap transformation.
 * The constructor converts a dp radius to pixels, maps the view's ImageView.ScaleType to one of
 * three scaling modes and turns the corner choice into a four-bit mask. transform scales the input
 * by that mode, then createRoundedBitmap paints it through a shader onto a pooled bitmap using
 * drawRoundedRect. The cache key and equals compare the same four stored fields.
 */
package com.caldano.android.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.caldano.android.image.ImageConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {
    @IntDef({IMAGE_FIT_CENTER, IMAGE_CENTER, IMAGE_CENTER_INSIDE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {
    }

    public static final int IMAGE_FIT_CENTER = 1;
    public static final int IMAGE_CENTER = 2;
    public static final int IMAGE_CENTER_INSIDE = 3;

    private float radius;
    private float diameter;
    private @ScaleType int scaleType;
    private int cornerType;

    /**
     * Package-private, so only classes in this package can create instances. radius is in pixels:
     * on a screen with density 3, radiusDp 8 gives radius 24 and diameter 48.
     */
    RoundedCornersTransformation(
            int radiusDp,
            ImageConfig.RadiusType type,
            ImageView.ScaleType scaleType
    ) {

        this.radius = Resources.getSystem().getDisplayMetrics().density * radiusDp;

        this.diameter = this.radius * 2;

        // FIT_CENTER and CENTER_INSIDE keep their own modes; every other view scale type,
        // CENTER_CROP and FIT_XY included, becomes IMAGE_CENTER. A null scale type throws at this
        // switch.
        switch (scaleType) {
            case FIT_CENTER:
                this.scaleType = IMAGE_FIT_CENTER;
                break;
            case CENTER_INSIDE:
                this.scaleType = IMAGE_CENTER_INSIDE;
                break;
            default:
                this.scaleType = IMAGE_CENTER;
                break;
        }

        // Bit 1 is top-left, 2 top-right, 4 bottom-left and 8 bottom-right; CORNER_TOP gives
        // 0b0011 and CORNER_ALL gives 0b1111.
        switch (type) {
            case CORNER_TOP_LEFT:
                this.cornerType = 0x0001;
                break;
            case CORNER_TOP_RIGHT:
                this.cornerType = 0x0002;
                break;
            case CORNER_BOTTOM_LEFT:
                this.cornerType = 0x0004;
                break;
            case CORNER_BOTTOM_RIGHT:
                this.cornerType = 0x0008;
                break;
            case CORNER_TOP:
                this.cornerType = 0x0001 | 0x0002;
                break;
            case CORNER_BOTTOM:
                this.cornerType = 0x0004 | 0x0008;
                break;
            case CORNER_LEFT:
                this.cornerType = 0x0001 | 0x0004;
                break;
            case CORNER_RIGHT:
                this.cornerType = 0x0002 | 0x0008;
                break;
            case CORNER_ALL:
                this.cornerType = 0x0001 | 0x0002 | 0x0004 | 0x0008;
                break;
            case CORNER_NONE:
            default:
                this.cornerType = 0x0000;
                break;
        }
    }

    // 以下方法用直角覆盖不需要圆角的角
    private static void drawBottomLeftCorner(Canvas c, Paint p, float r, float h) {
          c.drawRect(new RectF(0, h - r, r, h),  p);
    }

    private static void drawBottomRightCorner(Canvas c, Paint p, float r, float w, float h) {
        c.drawRect(new RectF(w - r, h - r, w, h),   p);
    }

    private static void drawTopLeftCorner(Canvas c, Paint p, float r) {
        c.drawRect(new RectF(0, 0, r, r),   p);
    }

    private static void drawTopRightCorner(Canvas c, Paint p, float r, float w) {
        c.drawRect(new RectF(w - r, 0, w, r),   p);
    }

    /**
     * Paints the whole w by h area as a rounded rectangle, then fills a radius-sized square at
     * each corner that is not in the mask. The paint carries the image shader, so those squares
     * put back the image's own pixels and make that corner square again.
     */
    private void drawRoundedRect(Canvas c, Paint p, float w, float h) {

        c.drawRoundRect(new RectF(0, 0, w, h), radius, radius, p);

        // 不需要圆角的角
         int corner = ~cornerType & 0b1111;

        if ((corner & 0x0001) != 0) {
            drawTopLeftCorner(c, p, radius);
        }
        if ((corner & 0x0002) != 0) {
            drawTopRightCorner(c, p, radius, w);
        }
        if ((corner & 0x0004) != 0) {
            drawBottomLeftCorner(c, p, radius, h);
        }
        if ((corner & 0x0008) != 0) {
            drawBottomRightCorner(c, p, radius, w, h);
        }
    }

    private Bitmap createRoundedBitmap(
            BitmapPool bitmapPool,
            Bitmap bitmap
    ) {
        // A null input returns null without taking a bitmap from the pool.
        if (null == bitmap) {
            return null;
        }

        Bitmap result = bitmapPool.d(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        // The result must carry alpha so the parts cut away by the rounded corners can stay
        // transparent.
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        canvas.setDrawFilter(
                new PaintFlagsDrawFilter(
                        0,
                        Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
                )
        );

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The shader maps the source onto a canvas of the same size pixel for pixel; CLAMP only
        // matters if drawing reaches past the bitmap's edges.
        paint.setShader(
                new BitmapShader(
                        bitmap,
                        Shader.TileMode.CLAMP,
                        Shader.TileMode.CLAMP
                )
        );

        drawRoundedRect(canvas, paint, bitmap.getWidth(), bitmap.getHeight());

        return result;
    }

    /**
     * Key covers radius, diameter, corners and scale type, so transforms that differ only
     * in scale type keep separate cached output.
     */
    @Override
    public void updateDiskCacheKey(
            @NonNull MessageDigest messageDigest
    ) {
        messageDigest.update(
                (
                        "jp.wasabeef.glide.transformations.RoundedCornersTransformation.1" +
                "" + radius +
                "" +diameter+
                "" + cornerType +
                "" + scaleType).getBytes(Key.CHARSET)
        );
    }

    @Override
    protected Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform,
            int outWidth,
            int outHeight
    ) {
        Bitmap base;

        // One of three TransformationUtils helpers, chosen by mode, produces the scaled base. The
        // rounding then uses the base's own width and height, not outWidth and outHeight.
        switch (this.scaleType) {
           case IMAGE_CENTER:
                base = TransformationUtils.b(pool, toTransform, outWidth, outHeight);
                break;
            case IMAGE_CENTER_INSIDE:
                base = TransformationUtils.c(pool, toTransform, outWidth, outHeight);
                break;
            case IMAGE_FIT_CENTER:
            default:
                base = TransformationUtils.f(pool, toTransform, outWidth, outHeight);
                break;
        }

        return createRoundedBitmap(pool, base);
    }

    /**
     * Same four fields as the cache key, scale type included, matching it.
     */
    @Override
    public boolean equals(
            Object o
    ) {
        if (o instanceof RoundedCornersTransformation) {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            return other.radius == radius && other.diameter == diameter && other.cornerType == cornerType
                    && other.scaleType == scaleType;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // scaleType is left out, so instances that differ only in it share a hash while equals
        // keeps them apart. The sum is computed in float, where values this large step by 32, so
        // small radius differences can give the same hash.
        return (int) (425235636 + radius * 10000 + diameter * 1000 + cornerType * 10);
    }

    @NonNull
    @Override
    public String toString() {
        return "RoundedTransformation(radius=" + radius + ", diameter=" + diameter + ", cornerType=" + cornerType + ")";
    }
}
