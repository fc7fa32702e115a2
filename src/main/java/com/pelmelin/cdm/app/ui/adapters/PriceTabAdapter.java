/*
 * Supplies a MagicIndicator CommonNavigator with tab titles and an underline indicator for a
 * ViewPager. The count comes from the title list. Each title view restyles its text when the
 * navigator selects or deselects it, and a tap moves the pager straight to that page. The
 * navigator drives the selection callbacks, while this adapter only changes the pager position.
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

public class PriceTabAdapter extends CommonNavigatorAdapter {

    /**
     * The title list also fixes the tab count, so it must have one entry per pager page.
     */
    private List<String> tabTitles;
    private ViewPager viewPager;

    public PriceTabAdapter(List<String> tabTitles, ViewPager viewPager) {
        this.tabTitles = tabTitles;
        this.viewPager = viewPager;

    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In MODE_EXACTLY the underline uses the fixed 48dp width set below instead of the title's
        // width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 48));
        // The start edge accelerates and the end edge decelerates with factor 2, so during a swipe
        // the line stretches toward the next tab and then contracts.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(final Context context, int position) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // The layout is inflated without a parent, so its root layout parameters are not applied;
        // setContentView below attaches it to the title view.
        View titleLayout = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        TextView titleText = titleLayout.findViewById(R.id.tvTabId);
        titleText.setText(tabTitles.get(position));

        titleView.setContentView(titleLayout);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onDeselected(int i, int i1) {
                // Selected and deselected states differ only in text colour (60% black versus 80%
                // black); typeface and 16dp size stay the same in both.
                titleText.setTextColor(Color.parseColor("#99000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            @Override
            public void onSelected(int i, int i1) {
                titleText.setTextColor(Color.parseColor("#CC000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }

            // Swipe progress callbacks are left empty, so titles change style only when a
            // selection is made, not gradually during a drag.
            @Override
            public void onLeave(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }
        });

        titleView.setOnClickListener(v -> {
            selectTab(position, v);
        });
        return titleView;
    }

    // 选择tab
    private void selectTab(int position, View v) {
        // Passing false jumps to the page without a smooth-scroll animation.
        viewPager.setCurrentItem(position, false);


    }
}
