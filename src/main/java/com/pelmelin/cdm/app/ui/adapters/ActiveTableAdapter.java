/*
 * Supplies a MagicIndicator common navigator with one tab per title plus a line indicator, and
 * ties each tab to a ViewPager. The tab strip takes its size from the title list. Each tab
 * inflates its own layout, and its text switches between bold 14dp dark when selected and normal
 * 12dp lighter when deselected. Tapping a tab moves the pager to that position without animation.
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

public class ActiveTableAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;

    public ActiveTableAdapter(List<String> titles,ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    /**
     * The tab count comes straight from the title list: an empty list shows no tabs, and
     * getTitleView indexes the same list by position.
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // With MODE_EXACTLY the line uses the fixed 25dp width set below, not the title's width.
        // It is drawn 4dp high with 2dp rounded corners.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context,4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.dip2px(context,2));
        indicator.setLineWidth(UIUtil.dip2px(context,25));
        // During page scroll the start edge accelerates and the end edge decelerates by a factor
        // of 2, so the line stretches and then settles as it moves between tabs.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, int position) {

        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);



        // Inflated with a null parent because the title view adds it through setContentView. As a
        // result, layout params on the root of layout_station_tab are not applied by the inflater.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_station_tab,null);

        TextView tvTabId = contentView.findViewById(R.id.tvTabId);

        tvTabId.setText(titles.get(position));

        commonPagerTitleView.setContentView(contentView);

        // Both selected and deselected set color, weight and size, so a tab always ends in one
        // full style. The leave and enter progress callbacks are empty, so styles switch at once
        // with no gradual change.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                tvTabId.setTextColor(Color.parseColor("#CC000000"));

                tvTabId.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                tvTabId.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvTabId.setTextColor(Color.parseColor("#99000000"));

                tvTabId.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                tvTabId.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });

        // Each tab captures its own position, so a tap always targets the page this tab was built
        // for.
        commonPagerTitleView.setOnClickListener(v -> selectTab(position,v));

        return commonPagerTitleView;
    }

    private void selectTab(int position,View v){

        // Passing false turns off smooth scrolling, so the pager jumps straight to the tapped
        // page.
        viewPager.setCurrentItem(position,false);

    }
}
