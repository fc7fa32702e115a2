/*
 * Text view that can draw a filled black circle centred over its text. showCircle and hideCircle
 * toggle the circle, and each requests a redraw.
 */
package com.caldano.framework.common.widgets.squrecodeinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends AppCompatTextView {

    private boolean circleVisible;
    private float radius;

    public PwdTextView(Context context) {
        this(context, null);
    }

    public PwdTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PwdTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void hideCircle() {
        circleVisible = false;
        invalidate();
    }

    public void showCircle(float radius) {
        circleVisible = true;
        // A radius of 0 falls back to a quarter of the width, divided as integers: a 50-pixel-wide
        // view gets 12, not 12.5. Before layout the width is 0, so the fallback radius is also 0.
        this.radius = radius == 0 ? getWidth() / 4 : radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (circleVisible) {
            // A new Paint is built on each draw while the circle is shown.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            // Drawn after super.onDraw, so the circle covers the text. The centre also uses
            // integer halves, so a 51-pixel width centres at 25.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
        }
    }
}
