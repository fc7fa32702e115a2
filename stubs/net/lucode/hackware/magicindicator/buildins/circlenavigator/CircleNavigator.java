// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not on Maven Central): a row of dots, the current one filled, a tap reports its index.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {

    private int circleCount;
    private int circleSpacing;
    private int radius;
    private int circleColor = 0xFF888888;
    private int current;
    private float offset;
    private OnCircleClickListener circleClickListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = (int) (3 * density + 0.5f);
        circleSpacing = (int) (8 * density + 0.5f);
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        requestLayout();
        invalidate();
    }

    public void setCircleSpacing(int circleSpacing) {
        this.circleSpacing = circleSpacing;
        requestLayout();
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener listener) {
        circleClickListener = listener;
        setClickable(listener != null);
    }

    private float startX() {
        float rowWidth = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * circleSpacing;
        return (getWidth() - rowWidth) / 2 + radius;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = circleCount * radius * 2 + Math.max(circleCount - 1, 0) * circleSpacing + getPaddingLeft() + getPaddingRight();
        int height = radius * 2 + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float x0 = startX();
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1, radius / 3f));
        for (int i = 0; i < circleCount; i++) canvas.drawCircle(x0 + i * (radius * 2 + circleSpacing), cy, radius, paint);
        if (circleCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x0 + (current + offset) * (radius * 2 + circleSpacing), cy, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap that falls outside the row of dots reports nothing in this stub, while the
            // library's CircleNavigator reports the nearest dot.
            int index = Math.round((event.getX() - startX()) / (radius * 2 + circleSpacing));
            if (index >= 0 && index < circleCount) circleClickListener.onClick(index);
        }
        return true;
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        current = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        current = position;
        offset = 0;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
