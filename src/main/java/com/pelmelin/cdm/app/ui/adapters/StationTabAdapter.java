/*
 * Supplies a MagicIndicator CommonNavigator with one tab per string in the title list and a single
 * rounded line indicator, and ties those tabs to a ViewPager. Each title view inflates a layout
 * with one TextView. It restyles that TextView when the navigator reports the tab selected or
 * deselected, and a click jumps the pager to the tab's index. The list is kept by reference, so
 * its current size drives getCount and its entries are read whenever a title view is built.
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

/** tab adapter */
public class StationTabAdapter extends CommonNavigatorAdapter {

    /**
     * Held as passed in, not copied; getCount and getTitleView read it directly, so it must be
     * non-null and cover every index the navigator asks for.
     */
    private List<String> titles;
    private ViewPager viewPager;

    public StationTabAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    /**
     * Passing false as smoothScroll makes the pager change page at once instead of animating
     * through the pages between; the clicked view is not used.
     */
    private void selectTab(int pos, View view) {
        viewPager.setCurrentItem(pos, false);
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY keeps the line at the fixed 24dp width set below rather than matching the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        // A 2dp radius is half the 4dp line height, so both ends of the line are fully rounded.
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 24));
        // The two interpolators shape how the line's start and end edges move as the pager scrolls
        // between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with a null parent, which is why the lint warning is suppressed; setContentView
        // attaches it to the title view, and the layout must contain tvTabId.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        final TextView textView = root.findViewById(R.id.tvTabId);
        textView.setText(titles.get(index));
        commonPagerTitleView.setContentView(root);
        commonPagerTitleView.setOnPagerTitleChangeListener(
                new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    // Left empty, so the style changes in one step on select or deselect instead
                    // of blending while the pager scrolls.
                    @Override
                    public void onEnter(int i, int i1, float v, boolean b) {}

                    @Override
                    public void onLeave(int i, int i1, float v, boolean b) {}

                    @Override
                    public void onSelected(int i, int i1) {
                        // Selected tabs use a more opaque black than deselected ones, and bold
                        // 18dp text against normal 12dp text.
                        textView.setTextColor(Color.parseColor("#CC000000"));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        // COMPLEX_UNIT_DIP means the size does not follow the user's font-scale
                        // setting the way sp would.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    }

                    @Override
                    public void onDeselected(int i, int i1) {
                        textView.setTextColor(Color.parseColor("#99000000"));
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    }
                });
        // The index parameter is captured per tab, so each tab's click selects its own page.
        commonPagerTitleView.setOnClickListener(v -> selectTab(index, v));
        return commonPagerTitleView;
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<String> getTitles() {
        return titles;
    }
}
