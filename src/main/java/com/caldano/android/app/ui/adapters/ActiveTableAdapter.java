/*
 * Builds the tab strip above a ViewPager, with one title view per string in the list and a rounded
 * underline indicator that follows the pages. The title list fixes the tab count and text. The
 * ViewPager given to the constructor is moved when a tab is clicked, so the list order must match
 * the pager's page order.
 */
package com.caldano.android.app.ui.adapters;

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

import com.caldano.android.R;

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
    public ActiveTableAdapter(List<String> list, ViewPager pager){
        titles = list;
        viewPager = pager;
    }

    @Override
    public int a() {
        // The tab count is the title list's size at the time of the call, since the constructor
        // keeps the caller's list itself.
        return titles.size();
    }

    @Override
    public IPagerIndicator b(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // Exact mode makes the underline take the fixed width set below instead of following the
        // title's width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.a(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.a(context, 2));
        indicator.setLineWidth(UIUtil.a(context,25));
        // Separate interpolators for the start and end edges make the two ends of the line move at
        // different speeds while pages are swiped.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint({"ResourceAsColor", "InflateParams", "SetTextI18n"})
    @Override
    public IPagerTitleView c(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Each call inflates a fresh tab layout with no parent. Its TextView is captured by the
        // listener below, so each tab restyles only its own text.
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        final TextView textView = inflate.findViewById(R.id.tvTabId);
        textView.setText(titles.get(index));
        commonPagerTitleView.setContentView(inflate);
        // One callback sets the lighter, regular, 12dip style and the other sets the darker, bold,
        // 14dip style. The two progress callbacks are left empty, so the style switches at once
        // instead of blending during a swipe.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void a(int index, int totalCount) {
                textView.setTextColor(Color.parseColor("#99000000"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
            }
            @Override
            public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
            @Override
            public void c(int index, int totalCount) {
                textView.setTextColor(Color.parseColor("#CC000000"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
            }
            @Override
            public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the tapped page without smooth scrolling. The index used here
                // is the outer tab index captured when the view was built, not the listener
                // parameter of the same name.
                viewPager.setCurrentItem(index,false);
            }
        });
        return commonPagerTitleView;
    }
}
