/*
 * Text view that always reports itself focused, so a marquee ellipsize setting keeps scrolling
 * even when the view never holds real focus.
 */
package com.pelmelin.cdm.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tips: 跑马灯(滚动字幕)
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // TextView runs its marquee only while focused or selected, so forcing true starts it
        // without either.
        return true;
    }
}
