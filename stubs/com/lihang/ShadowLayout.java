// Stand-in for ShadowLayout (com.lihang, not on Maven Central): a frame drawn as a rounded card with a soft shadow around it.
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF card = new RectF();
    private final float corner;
    private final float shadow;
    private int layoutBackground = 0xFFFFFFFF;

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Corner radius is fixed at 8dp and shadow at 5dp here. The library's ShadowLayout reads
        // both from XML attributes, which this stub ignores.
        corner = 8 * density;
        shadow = 5 * density;
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        int pad = (int) shadow;
        setPadding(getPaddingLeft() + pad, getPaddingTop() + pad, getPaddingRight() + pad, getPaddingBottom() + pad);
    }

    public void setLayoutBackground(int color) {
        layoutBackground = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        card.set(shadow, shadow, getWidth() - shadow, getHeight() - shadow);
        paint.setColor(layoutBackground);
        paint.setShadowLayer(shadow, 0, shadow / 3, 0x2A000000);
        canvas.drawRoundRect(card, corner, corner, paint);
        super.onDraw(canvas);
    }
}
