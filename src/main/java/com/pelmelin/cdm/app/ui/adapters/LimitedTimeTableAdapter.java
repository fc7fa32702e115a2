/*
 * Supplies a tab navigator with one tab per title string and a line indicator under the selected
 * tab, and links the tabs to a ViewPager. Each tab inflates a shared layout and takes its label
 * from the titles list by position. It restyles itself through the navigator's selected and
 * deselected callbacks: bold at 14dp when selected, normal weight at 12dp otherwise. Tapping a tab
 * switches the pager to the same index without animation. The titles list and the pager are held
 * by reference and are read whenever the navigator asks for its count or its tabs.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LimitedTimeTableAdapter extends CommonNavigatorAdapter {

    /**
     * Assigned by reference in the constructor. getCount and getTitleView both read it, so the tab
     * count and the labels come from its contents at the time the tabs are built.
     */
    private List<String> titles;
    private ViewPager viewPager;

    public LimitedTimeTableAdapter(List<String> data, ViewPager viewPager) {
        this.titles = data;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The caller must pass a non-null titles list, because the constructor stores it as given.
        return titles.size();
    }

    // 设置Indicator的样式
    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Sizes are given in dp and converted to pixels: a 4dp line height, a 2dp corner radius
        // and a 48dp line width. The accelerate start interpolator and the decelerate end
        // interpolator shape how the two ends of the line move while the pager scrolls between
        // tabs.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(2);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 48));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    // 设置Tab标题的样式
    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        CommonPagerTitleView title = new CommonPagerTitleView(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The tab is inflated with no parent because the CommonPagerTitleView becomes its
        // container through setContentView. The matching lint warning is suppressed on the method.
        View tabView = inflater.inflate(R.layout.layout_station_tab, null);
        final TextView titleText = tabView.findViewById(R.id.tvTabId);
        titleText.setText(titles.get(position));
        title.setContentView(tabView);
        // Only onSelected and onDeselected change the look. The leave and enter callbacks are
        // empty, so the style switches at once instead of blending during a swipe.
        title.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {
            }

            // 选中标题回调，即显示为选中样式
            @Override
            public void onSelected(int index, int total) {
                titleText.setTextColor(Color.parseColor("#CC000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            @Override
            public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {
            }

            // 未选中标题回调，即显示为未选中样式
            @Override
            public void onDeselected(int index, int total) {
                titleText.setTextColor(Color.parseColor("#99000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        });
        // Each tab's listener captures that tab's own position, so a tap on tab 2 selects page 2.
        title.setOnClickListener(v -> selectPage(position, v));
        return title;
    }

    // 切换页面
    private void selectPage(int position, View v) {
        // Passing false turns off the smooth scroll, so the pager jumps straight to the chosen
        // page.
        viewPager.setCurrentItem(position, false);
    }
}
