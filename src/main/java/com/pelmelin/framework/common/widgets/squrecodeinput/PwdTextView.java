/*
 * A text view that can paint a filled black dot at its centre, on top of its normal text;
 * showCircle and hideCircle set the flag and radius, then request a redraw so onDraw picks up the
 * change.
 */
package com.pelmelin.framework.common.widgets.squrecodeinput;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class PwdTextView extends AppCompatTextView {
    private boolean circleVisible;
    private float circleRadius;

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

    public void showCircle(float circleRadius) {
        circleVisible = true;
        // A radius of zero means a quarter of the current width, using integer division: a view 90
        // pixels wide gets 90 / 4 = 22. The width is read at call time, so a call before layout,
        // when the width is still 0, gives radius 0.
        if (circleRadius == 0) {
            this.circleRadius = getWidth() / 4;
        } else {
            this.circleRadius = circleRadius;
        }

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the dot is painted over it.
        super.onDraw(canvas);
        //再画一个圆在中心
        if (circleVisible) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);

            int cx = getWidth() / 2;
            int cy = getHeight() / 2;

            canvas.drawCircle(cx, cy, circleRadius, paint);
        }
    }
}
