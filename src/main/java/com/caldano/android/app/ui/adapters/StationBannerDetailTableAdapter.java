/*
 * Supplies the tab titles for a CommonNavigator tied to a ViewPager, one title view per string in
 * titles, with no indicator object. Each title restyles itself through its change listener.
 * Selected titles are white and bold, unselected ones translucent white and normal, and both stay
 * at 14dp, so only colour and weight change. Tapping a title jumps the pager to that page without
 * animation.
 */
package com.caldano.android.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.caldano.android.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class StationBannerDetailTableAdapter extends CommonNavigatorAdapter {

    private ViewPager viewPager;

    private List<String> titles;


    public StationBannerDetailTableAdapter(List<String> titles, ViewPager viewPager) {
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
        // No indicator is supplied, so only the title styling marks the selected tab.
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflated with no parent, so the layout root's own layout params are not applied. The
        // view then becomes the title view's content.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        TextView titleText = view.findViewById(R.id.tvTabId);
        titleText.setText(titles.get(index));
        commonPagerTitleView.setContentView(view);
        // The listener closes over this title's TextView, so each tab restyles only its own text.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#FFFFFF"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#66FFFFFF"));
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            // The two transition callbacks are empty, so styling switches only on select and
            // deselect, with no change partway through a swipe.
            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

            }
        });
        // Uses the index parameter of getTitleView, and passing false switches the page without
        // smooth scrolling.
        commonPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index, false));
        return commonPagerTitleView;
    }
}
