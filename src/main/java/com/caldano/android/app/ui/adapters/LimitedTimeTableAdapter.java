/*
 * Builds the tab strip for a MagicIndicator navigator tied to a ViewPager: one tab per title, a
 * fixed-width line under the selected tab, and tap to switch pages. The navigator takes the tab
 * count from getCount, then builds each tab with getTitleView and the line with getIndicator. Each
 * tab restyles itself when it is selected or deselected.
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

public class LimitedTimeTableAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    private ViewPager viewPager;

    public LimitedTimeTableAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        // The tab count is the size of the titles list at each call.
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line use the 48dp set by setLineWidth rather than the tab width;
        // the line is 4dp tall with 2dp rounded corners.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 48));
        // The start and end interpolators move the line's two edges at different rates while the
        // pager scrolls.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView titleView = new CommonPagerTitleView(context);
        // Inflating with a null parent drops the XML root's layout params, which the lint
        // suppression covers; setContentView then hosts the view inside the title view.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        TextView tvTab = view.findViewById(R.id.tvTabId);
        tvTab.setText(titles.get(index));
        titleView.setContentView(view);
        titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            // Selected tabs get darker, bold 14dp text and deselected tabs get lighter, normal
            // 12dp text. onLeave and onEnter are empty, so the style changes at once instead of
            // blending during a swipe.
            @Override
            public void onSelected(int index, int totalCount) {
                tvTab.setTextColor(Color.parseColor("#CC000000"));
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);

            }

            @Override
            public void onDeselected(int index, int totalCount) {
                tvTab.setTextColor(Color.parseColor("#99000000"));
                tvTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The lambda captures this tab's index and switches pages without smooth scrolling.
        titleView.setOnClickListener(view1 -> viewPager.setCurrentItem(index, false));
        return titleView;
    }
}
