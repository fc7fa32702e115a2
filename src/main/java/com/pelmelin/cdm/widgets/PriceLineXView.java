/*
 * Draws a price trend line: setPriceData stores the prices and a current price, clears the path
 * and asks for a redraw, and onDraw builds the path from them. Points are spread evenly along X,
 * and each point's height is its value scaled between the first and last prices, so the first
 * point sits at the bottom and the last at the top of the content area. When there is one price,
 * or the first and last are equal, a horizontal line with two end dots is drawn instead. A marker
 * is placed where the line reaches the current price.
 */
package com.pelmelin.cdm.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.SizeUtils;
import com.pelmelin.cdm.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 价格走势折线图，各点在X轴上等间距分布
 */
public class PriceLineXView extends View {
    /**
     * Cached by onLayout and zero until the first layout, so all drawing coordinates depend on
     * layout having run.
     */
    private int viewHeight;
    private int viewWidth;
    private Paint linePaint;
    private Paint textPaint;
    private Paint bitmapPaint;
    private Path linePath = new Path();
    //价格数据
    private List<Double> values = new ArrayList<>();
    private Bitmap currentPriceBitmap;
    private Bitmap dotBitmap;

    /**
     * Pixel margins around the chart, left free for the price labels and for the dots and marker
     * drawn past the line's ends.
     */
    private float marginLeft = SizeUtils.dp2px(30f);
    private float marginTop = SizeUtils.dp2px(25f);
    private float marginRight = SizeUtils.dp2px(30f);
    private float marginBottom = SizeUtils.dp2px(28f);

    /**
     * Current price for the marker; onDraw unboxes it in the sloped case, so it has to be set
     * before that draws.
     */
    private Double highlightValue;
    private boolean flatLine = false;
    /**
     * Two-decimal format used only for the sloped-case labels, e.g. 12.5 becomes 12.50.
     */
    private final DecimalFormat priceFormat = new DecimalFormat("0.00");

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed) {
            viewWidth = getWidth();
            viewHeight = getHeight();
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    public PriceLineXView(Context context) {
        super(context);
        initPaints(context);
    }

    public PriceLineXView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public PriceLineXView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        dotBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_dot_accent);
        currentPriceBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_price_current_accent);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setTextAlign(Paint.Align.CENTER);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#CC000000"));
        textPaint.setTextSize(SizeUtils.dp2px(12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#C5C3CB"));
        linePaint.setStrokeWidth(SizeUtils.dp2px(2));
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Null or empty data is ignored and the previous chart stays. The caller's list is kept as is,
     * so later edits to it show on the next draw. The flat case is chosen from the first and last
     * values alone, so [5.0, 7.0, 5.0] draws flat.
     */
    public void setPriceData(Double currentPrice, List<Double> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        if (data.size() == 1) {
            flatLine = true;
        } else if (Objects.equals(data.get(0), data.get(data.size() - 1))) {
            flatLine = true;
        } else {
            flatLine = false;
        }
        this.values = data;
        this.highlightValue = currentPrice;
        // Emptied here because onDraw only appends to the path.
        linePath.reset();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (values.isEmpty()) {
            return;
        }
        // Flat case: labels use Double's own text, e.g. 5.0 shows as ￥5.0, and the line runs
        // across the vertical middle with a dot at each end.
        if (flatLine) {
            float paddingLeft = marginLeft + getPaddingStart();
            float paddingBottom = getPaddingBottom();
            //底部文本
            double minPrice = values.get(0);
            double maxPrice = values.get(values.size() - 1);
            String priceStart = String.format("￥%s", minPrice);
            String priceEnd = String.format("￥%s", maxPrice);
            float stringMargin = SizeUtils.dp2px(7);
            canvas.drawText(priceStart, paddingLeft, viewHeight - stringMargin, textPaint);
            canvas.drawText(priceEnd, viewWidth - getPaddingEnd() - marginRight, getHeight() - stringMargin, textPaint);
            //画横线
            canvas.drawLine(paddingLeft, viewHeight / 2f, viewWidth - getPaddingEnd() - marginRight, viewHeight / 2f, linePaint);
            //画两个点
            canvas.drawBitmap(dotBitmap, paddingLeft - dotBitmap.getWidth() / 2f, viewHeight / 2f - dotBitmap.getHeight() / 2f, bitmapPaint);
            canvas.drawBitmap(dotBitmap, getWidth() - getPaddingEnd() - marginRight - dotBitmap.getWidth() / 2f, viewHeight / 2f - dotBitmap.getHeight() / 2f, bitmapPaint);
            return;
        }
        //折线图区域宽度和高度
        float bitmapHeight = viewHeight - marginTop - marginBottom;
        float bitmapWidth = viewWidth - marginLeft - marginRight;
        float contentHeight = bitmapHeight - getPaddingTop() - getPaddingBottom();
        float contentWidth = bitmapWidth - getPaddingStart() - getPaddingEnd();
        //折线图X轴间距--数据减一
        float pathXSpace = contentWidth / (values.size() - 1);
        //折线图开始位置---Y轴位置一直在底部
        float pathStartX = marginLeft + getPaddingStart();
        float pathStartY = viewHeight - marginBottom - getPaddingBottom();
        linePath.moveTo(pathStartX, pathStartY);
        //上一个点相对起点的X偏移
        float pathX = 0f;
        //上一个点相对起点的高度
        float pathY = 0f;
        //起点和终点价格
        double xMin = values.get(0);
        double xMax = values.get(values.size() - 1);
        //上一个点的实际值
        double lastValue = xMin;
        //高亮点相对起点的坐标
        float yHighlight = 0f;
        float xHighlight = 0f;
        // Each step moves one spacing right and up by the change in scaled height, negated because
        // screen y grows downward. E.g. first 10, last 20, value 15 and height 200 put the point
        // 100 above the start. The range is nonzero because equal ends took the flat case.
        for (int i = 1; i < values.size(); i++) {
            double value = values.get(i);
            float pathHeight = (float) ((value - xMin) / (xMax - xMin)) * contentHeight;
            float pathWidth = i * pathXSpace;
            float deltaHeight = pathHeight - pathY;
            //根据上一点和当前点坐标绘制显示路径
            linePath.rLineTo(pathXSpace, -deltaHeight);
            //求高亮点坐标
            if (Math.min(lastValue, value) <= highlightValue && highlightValue <= Math.max(lastValue, value)) {
                float factor = (float) ((float) (highlightValue - lastValue) / (value - lastValue));
                yHighlight = deltaHeight * factor + pathY;
                xHighlight = (pathWidth - pathX) * factor + pathX;
            }
            //上一个点的实际值
            lastValue = value;
            //上一个X轴偏移
            pathX = pathWidth;
            //上一个Y轴高度
            pathY = pathHeight;
        }
        //绘制路径
        canvas.drawPath(linePath, linePaint);
        //画两个点
        canvas.drawBitmap(dotBitmap, pathStartX - dotBitmap.getWidth() / 2f, pathStartY - dotBitmap.getHeight() / 2f, bitmapPaint);
        // The last point lands here, at the content area's top-right corner, since its height
        // equals the content height.
        canvas.drawBitmap(dotBitmap, getWidth() - getPaddingEnd() - marginRight - dotBitmap.getWidth() / 2f, getPaddingTop() + marginTop - dotBitmap.getHeight() / 2f, bitmapPaint);
        //底部文本
        String priceStart = String.format("￥%s", priceFormat.format(xMin));
        String priceEnd = String.format("￥%s", priceFormat.format(xMax));
        float stringMargin = SizeUtils.dp2px(7);
        canvas.drawText(priceStart, pathStartX, viewHeight - stringMargin, textPaint);
        canvas.drawText(priceEnd, viewWidth - getPaddingEnd() - marginRight, getHeight() - stringMargin, textPaint);
        //画当前价格点
        float currentPriceTop = contentHeight - yHighlight + marginTop + getPaddingTop() - currentPriceBitmap.getHeight();
        float currentPriceStart = xHighlight + getPaddingStart() + marginLeft - currentPriceBitmap.getWidth() / 2f;
        canvas.drawBitmap(currentPriceBitmap, currentPriceStart, currentPriceTop, bitmapPaint);
    }
}
