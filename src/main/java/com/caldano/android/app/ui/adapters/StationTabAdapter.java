/*
 * Supplies tab titles and a line indicator for a CommonNavigator bound to a ViewPager, one title
 * per string in titles. Selected titles grow to 18dp bold dark text, and unselected ones shrink to
 * 12dp normal lighter text. Tapping a title jumps the pager to that page without animation.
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

public class StationTabAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;

    private List<String> titles;


    public StationTabAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }


    @Override
    public int getCount() {
        // The tab count equals the titles list size, and getTitleView reads titles at each index
        // in that range.
        return titles.size();
    }


    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Builds a rounded line indicator in #6A43D1 with a set height, radius and width.
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY goes with the setLineWidth call below, giving the line a set width rather
        // than one taken from the title.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.a(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.a(context, 2));
        indicator.setLineWidth(UIUtil.a(context, 25));
        // The start and end interpolators are set separately: one accelerates, the other
        // decelerates with factor 2.0.
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }


    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so the layout root's own layout params are not applied. The
        // lint warning is suppressed for this.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        TextView titleText = view.findViewById(R.id.tvTabId);
        titleText.setText(titles.get(index));
        commonPagerTitleView.setContentView(view);
        // The listener closes over this tab's TextView, so each title restyles only itself.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#CC000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Selected text is 18dp against 12dp when deselected, so the size jumps on each
                // selection change.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#99000000"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }

            // The two transition callbacks are empty, so the size and colour switch at once, with
            // no scaling partway through a swipe.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // The index parameter of getTitleView picks the page, and false skips smooth scrolling.
        commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        return commonPagerTitleView;
    }
}
