// Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting, not on Maven Central): keeps its entries and draws slices, a hole and value labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {

    /**
     * The description and legend here only keep their settings and are never drawn; MPAndroidChart
     * draws both by default.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private float entryLabelTextSize;
    private boolean drawHole = true;
    private int holeColor = 0xFFFFFFFF;
    private float extraBottomOffset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        entryLabelTextSize = sp(13);
        textPaint.setTextSize(sp(13));
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
        invalidate();
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
        invalidate();
    }

    /** Size in dp of the entry labels. */
    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, size, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
        invalidate();
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    /** Extra space in dp below the pie. */
    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, offset, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    /**
     * Nothing here answers touch; MPAndroidChart's PieChart by default rotates with a drag and
     * highlights a tapped slice.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.getDataSet() == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float sum = set.getYValueSum();
        if (entries.isEmpty() || sum <= 0) return;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom() - extraBottomOffset;
        float labelRoom = outside ? textPaint.getTextSize() * 2 + 20 : 0;
        float radius = Math.max(0, Math.min(width, height) / 2 - labelRoom);
        if (outside) radius /= 1 + Math.max(0, set.getValueLinePart1Length());
        float cx = getPaddingLeft() + width / 2;
        float cy = getPaddingTop() + height / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getValue() / sum * 360f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * 0.5f, paint);
        }
        angle = 270;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry entry = entries.get(i);
            float sweep = entry.getValue() / sum * 360f;
            double mid = Math.toRadians(angle + sweep / 2);
            float value = usePercentValues ? entry.getValue() / sum * 100f : entry.getValue();
            String text = data.getValueFormatter().getFormattedValue(value);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            float tx;
            float ty;
            if (outside) {
                float r1 = radius * (1 + set.getValueLinePart1Length());
                float x1 = cx + cos * radius;
                float y1 = cy + sin * radius;
                float x2 = cx + cos * r1;
                float y2 = cy + sin * r1;
                float x3 = x2 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
                paint.setColor(set.getValueLineColor());
                paint.setStrokeWidth(1);
                canvas.drawLine(x1, y1, x2, y2, paint);
                canvas.drawLine(x2, y2, x3, y2, paint);
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                tx = x3;
                ty = y2 + textPaint.getTextSize() / 3;
            } else {
                textPaint.setTextAlign(Paint.Align.CENTER);
                tx = cx + cos * radius * 0.75f;
                ty = cy + sin * radius * 0.75f;
            }
            // Value text is fixed here, black outside and white inside the slices; MPAndroidChart
            // takes the value text colour from the data set, black by default.
            textPaint.setColor(outside ? 0xFF000000 : 0xFFFFFFFF);
            canvas.drawText(text, tx, ty, textPaint);
            if (drawEntryLabels && entry.getLabel() != null) {
                float size = textPaint.getTextSize();
                textPaint.setTextSize(entryLabelTextSize);
                canvas.drawText(entry.getLabel(), tx, ty + entryLabelTextSize, textPaint);
                textPaint.setTextSize(size);
            }
            angle += sweep;
        }
    }
}
