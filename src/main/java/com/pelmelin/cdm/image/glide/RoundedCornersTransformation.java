/*
 * Glide bitmap transformation that scales the decoded bitmap to the requested size with a mode
 * taken from the view's scale type, then redraws it with rounded corners on a pooled ARGB bitmap.
 * The constructor converts the dp radius to pixels and maps the corner choice to a four-bit mask:
 * 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right. transform does the scaling,
 * createRoundedBitmap installs the scaled bitmap as a clamped shader, and drawCorners paints the
 * shape. Radius, diameter, mask and scale mode feed both the disk cache key and equals.
 */
package com.pelmelin.cdm.image.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.pelmelin.cdm.image.ImageConfig;

import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Radius in pixels after density conversion.
     */
    private float radius;
    /**
     * Always twice the radius; used only in the key, equals, hashCode and toString.
     */
    private float diameter;
    /**
     * 1 fit center, 2 center crop, 3 center inside.
     */
    @ScaleType
    private int scaleType;
    /**
     * Bit mask of the corners to round, from 0 for none to 15 for all four.
     */
    private int cornerType;

    RoundedCornersTransformation(int radiusDp, ImageConfig.RadiusType radiusType, ImageView.ScaleType scaleType) {
        // Uses the system display density, not a context's: 8 dp at density 2.75 gives radius 22
        // and diameter 44.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.radius = radiusDp * density;
        this.diameter = this.radius * 2.0F;
        // FIT_CENTER maps to 1 and CENTER_INSIDE to 3; CENTER_CROP and every other scale type map
        // to 2.
        switch (scaleType) {
            case FIT_CENTER:
                this.scaleType = 1;
                break;
            case CENTER_CROP:
                this.scaleType = 2;
                break;
            case CENTER_INSIDE:
                this.scaleType = 3;
                break;
            case CENTER:
            case FIT_START:
            case FIT_END:
            case FIT_XY:
            case MATRIX:
            default:
                this.scaleType = 2;
                break;
        }
        // Masks are OR-combined corner bits, for example CORNER_LEFT is 1 plus 4, giving 5, and
        // CORNER_BOTTOM is 4 plus 8, giving 12.
        switch (radiusType) {
            case CORNER_ALL:
                this.cornerType = 15;
                break;
            case CORNER_BOTTOM:
                this.cornerType = 12;
                break;
            case CORNER_BOTTOM_LEFT:
                this.cornerType = 4;
                break;
            case CORNER_BOTTOM_RIGHT:
                this.cornerType = 8;
                break;
            case CORNER_LEFT:
                this.cornerType = 5;
                break;
            case CORNER_RIGHT:
                this.cornerType = 10;
                break;
            case CORNER_TOP:
                this.cornerType = 3;
                break;
            case CORNER_TOP_LEFT:
                this.cornerType = 1;
                break;
            case CORNER_TOP_RIGHT:
                this.cornerType = 2;
                break;
            case CORNER_NONE:
                this.cornerType = 0;
                break;
        }
    }

    /**
     * Each helper fills a radius-sized square at its corner with the shader paint, covering the
     * curve drawn by drawRoundRect so that corner looks square.
     */
    private static void drawBottomLeft(Canvas canvas, Paint paint, float radius, float h) {
        canvas.drawRect(new RectF(0.0F, h - radius, radius, h), paint);
    }

    private static void drawBottomRight(Canvas canvas, Paint paint, float radius, float w, float h) {
        canvas.drawRect(new RectF(w - radius, h - radius, w, h), paint);
    }

    private static void drawTopLeft(Canvas canvas, Paint paint, float radius) {
        canvas.drawRect(new RectF(0.0F, 0.0F, radius, radius), paint);
    }

    private static void drawTopRight(Canvas canvas, Paint paint, float radius, float w) {
        canvas.drawRect(new RectF(w - radius, 0.0F, w, radius), paint);
    }

    // 先整体画圆角矩形，再把不需要圆角的角用直角矩形补齐
    private void drawCorners(Canvas canvas, Paint paint, float width, float height) {
        RectF rect = new RectF(0.0F, 0.0F, width, height);
        // Every corner is rounded first; the squares below then restore the corners that should
        // stay sharp.
        canvas.drawRoundRect(rect, this.radius, this.radius, paint);
        // XOR with 15 flips the mask. For example CORNER_TOP (3) gives 12, so only the two bottom
        // squares are drawn, and CORNER_NONE (0) gives 15, which squares all four corners into a
        // plain rectangle.
        int notRoundedCorners = this.cornerType ^ 15;
        if ((notRoundedCorners & 1) != 0) {
            drawTopLeft(canvas, paint, this.radius);
        }

        if ((notRoundedCorners & 2) != 0) {
            drawTopRight(canvas, paint, this.radius, width);
        }

        if ((notRoundedCorners & 4) != 0) {
            drawBottomLeft(canvas, paint, this.radius, height);
        }

        if ((notRoundedCorners & 8) != 0) {
            drawBottomRight(canvas, paint, this.radius, width, height);
        }

    }

    private Bitmap createRoundedBitmap(BitmapPool pool, Bitmap source) {
        // A null source yields null rather than a bitmap.
        if (source == null) {
            return null;
        }

        // The output has the same size as the scaled source, so shader pixels line up one to one
        // with the canvas.
        Bitmap bitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // Alpha is needed so the areas cut off at the rounded corners stay transparent.
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, smoothing the
        // curved edges.
        PaintFlagsDrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(filter);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // The paint fills shapes with the source pixels at the same coordinates; CLAMP repeats
        // edge pixels for any area outside the bitmap.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        this.drawCorners(canvas, paint, (float) source.getWidth(), (float) source.getHeight());
        return bitmap;
    }

    /**
     * The fields are appended without separators: radius 22.0, diameter 44.0, mask 15 and mode 2
     * add "22.044.0152" after the identifier string.
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The cache key covers radius, diameter, corner mask and scale type.
        messageDigest.update(("jp.wasabeef.glide.transformations.RoundedCornersTransformation.1" + this.radius + this.diameter + this.cornerType + this.scaleType).getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap toReuse;
        // The constructor yields only codes 1 to 3; any other value would fall back to fit center.
        switch (this.scaleType) {
            case 1:
                toReuse = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
                break;
            case 2:
                toReuse = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
                break;
            case 3:
                toReuse = TransformationUtils.centerInside(pool, toTransform, outWidth, outHeight);
                break;
            default:
                toReuse = TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
        }

        // Rounding happens after scaling, so the radius is measured in output pixels rather than
        // source pixels.
        return this.createRoundedBitmap(pool, toReuse);
    }

    @Override
    public boolean equals(Object o) {
        // instanceof also makes a null argument return false.
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        } else {
            RoundedCornersTransformation other = (RoundedCornersTransformation) o;
            // Equality uses the same fields as the cache key, including scale type.
            return other.radius == this.radius && other.diameter == this.diameter && other.cornerType == this.cornerType && other.scaleType == this.scaleType;
        }
    }

    @Override
    public int hashCode() {
        // Computed in float and then truncated to int. scaleType is left out, which still gives
        // equal objects equal hashes.
        return (int) (425235636 + this.radius * 10000.0F + this.diameter * 1000.0F + this.cornerType * 10);
    }

    @Override
    @NonNull
    public String toString() {
        // Used only for display; scaleType does not appear in the text.
        return "RoundedTransformation(radius=" + this.radius + ", diameter=" + this.diameter + ", cornerType=" + this.cornerType + ")";
    }

    // 缩放方式：1 为 FIT_CENTER，2 为 CENTER_CROP，3 为 CENTER_INSIDE
    public @interface ScaleType {
    }
}
