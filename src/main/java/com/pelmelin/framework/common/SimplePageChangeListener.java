package com.pelmelin.framework.common;

import androidx.viewpager.widget.ViewPager;

/** A page change listener whose methods are all optional. */
public class SimplePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
    @Override public void onPageSelected(int position) { }
    @Override public void onPageScrollStateChanged(int state) { }
}
