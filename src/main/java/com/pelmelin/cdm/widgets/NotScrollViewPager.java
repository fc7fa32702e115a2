/*
 * A ViewPager whose swiping stays off until setScanScroll(true): while the flag is false, both
 * touch hooks return false without running the ViewPager's own handling.
 */
package com.pelmelin.cdm.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NotScrollViewPager extends ViewPager {
    /**
     * Starts false, so a new pager ignores swipes, and only setScanScroll changes it.
     */
    private boolean scanScroll = false;

    public NotScrollViewPager(Context context) {
        super(context);
    }

    public NotScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent arg0) {
        return scanScroll&& super.onInterceptTouchEvent(arg0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent arg0) {
        return scanScroll&&super.onTouchEvent(arg0);
    }

    public void setScanScroll(boolean is){
        this.scanScroll = is;
    }

}
