/*
 * Draws a column of index letters. While a finger presses or moves over the column, it shows the
 * touched letter in the hint TextView and scrolls the list to the first city with that tag. The
 * chained setters share state: setSourceData and setNeedRealIndex both rebuild tags. onMeasure
 * sizes the view from tags, and onDraw and onTouchEvent split its real height into one equal row
 * per tag. Without a layout manager, only the hint changes.
 */
package com.pelmelin.cdm.widgets.indexbar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.pelmelin.cdm.api.resp.CityBean;
import com.pelmelin.cdm.widgets.indexbar.helper.IndexBarDataHelperImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 城市列表的字母索引条：按住或滑过一个字母时，提示框显示该字母，列表滚到以它开头的第一个城市
 */
public class IndexBar extends View {

    /**
     * The 26 letters followed by "#", the same order that IndexBarDataHelperImpl sorts cities
     * into.
     */
    private static final List<String> ALL_TAGS = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z",
            IndexBarDataHelperImpl.OTHER_TAG);

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds either ALL_TAGS or the distinct tags of sourceData, in the order they first appear.
     */
    private List<String> tags = ALL_TAGS;
    private List<CityBean> sourceData = new ArrayList<>();
    private TextView hintTextView;
    private boolean needRealIndex;
    /**
     * The number of list rows before the first city; it is added to the city's index when
     * scrolling.
     */
    private int headerViewCount;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextSize(SizeUtils.sp2px(12));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    /**
     * true shows only the letters that the source data holds, false the whole alphabet.
     */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateTags();
        return this;
    }

    /**
     * The data must be sorted already (IndexBarDataHelperImpl), so that each letter's first city
     * is found by its tag.
     */
    public IndexBar setSourceData(List<CityBean> sourceData) {
        // Null becomes an empty list, so the loops never meet null. The list is kept by reference,
        // so its tags are read again only when a setter calls updateTags.
        this.sourceData = sourceData == null ? new ArrayList<>() : sourceData;
        updateTags();
        return this;
    }

    public IndexBar setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * With real indexes, tags follow the data's order, so sorted data gives letters in A–Z order
     * with "#" last. Cities with a null tag are skipped. requestLayout is needed because the
     * number of rows changes the measured height.
     */
    private void updateTags() {
        if (!needRealIndex) {
            tags = ALL_TAGS;
        } else {
            tags = new ArrayList<>();
            for (CityBean city : sourceData) {
                if (city.getBaseIndexTag() != null && !tags.contains(city.getBaseIndexTag())) {
                    tags.add(city.getBaseIndexTag());
                }
            }
        }
        requestLayout();
    }

    private float rowHeight() {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // One row is the text height plus 40% spacing. This is used only for the height the view
        // asks for; drawing uses the height it actually gets.
        return (metrics.descent - metrics.ascent) * 1.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a width of twice the width of "W" plus the padding.
        int width = (int) (paint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight() * tags.size()) + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an exact or at-most spec from the parent override the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tags.isEmpty()) {
            return;
        }
        // Rows fill whatever height the view was given. Example: 270 px of content with 27 tags
        // gives 10 px rows.
        float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) tags.size();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < tags.size(); i++) {
            float centerY = getPaddingTop() + rowHeight * (i + 0.5f);
            // The ascent is negative, so subtracting half of ascent + descent moves the baseline
            // so the glyph sits centred on centerY.
            canvas.drawText(tags.get(i), x, centerY - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (tags.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Uses the same row split as onDraw, so a touch picks the letter drawn under it.
                // Example: with 10 px rows and top padding 5, y = 35 gives (35 - 5) / 10 = 3,
                // which is "D" in the full alphabet.
                float rowHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) tags.size();
                int index = (int) ((event.getY() - getPaddingTop()) / rowHeight);
                // A finger dragged above or below the view picks the first or the last tag.
                index = Math.max(0, Math.min(tags.size() - 1, index));
                onTagTouched(tags.get(index));
                return true;
            // Up, cancel and any other action hide the hint. Returning true keeps this view
            // receiving the gesture.
            default:
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.GONE);
                }
                return true;
        }
    }

    private void onTagTouched(String tag) {
        if (hintTextView != null) {
            hintTextView.setVisibility(View.VISIBLE);
            hintTextView.setText(tag);
        }
        if (layoutManager == null) {
            return;
        }
        // A linear search for the first city with this tag; on sorted data that is the start of
        // the letter's group. If no city matches, which can happen with the full alphabet, the
        // list stays where it is while the hint still shows the letter.
        for (int i = 0; i < sourceData.size(); i++) {
            if (tag.equals(sourceData.get(i).getBaseIndexTag())) {
                // An offset of 0 puts that row at the top of the list.
                layoutManager.scrollToPositionWithOffset(i + headerViewCount, 0);
                return;
            }
        }
    }
}
