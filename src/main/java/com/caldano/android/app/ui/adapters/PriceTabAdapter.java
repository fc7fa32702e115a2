/*
 * Supplies the tab strip for a MagicIndicator CommonNavigator: one title view per string in titles
 * and a rounded line indicator under the current tab. Tapping a tab moves the shared ViewPager
 * straight to that page without a scroll animation. The titles list and the pager are held by
 * reference, so getCount reports titles.size() at the moment it is called.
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

public class PriceTabAdapter extends CommonNavigatorAdapter {

    private List<String> titles;
    private ViewPager mViewPager;

    public PriceTabAdapter(List<String> titles, ViewPager viewPager){
        this.titles = titles;
        this.mViewPager = viewPager;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setColors(Color.parseColor("#6A43D1"));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        indicator.setLineWidth(UIUtil.dip2px(context, 48));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        return indicator;
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);

        // The tab layout is inflated with a null root, hence the InflateParams suppression. The
        // layout must contain a TextView with id tvTabId.
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_station_tab, null);
        final TextView tabView = contentView.findViewById(R.id.tvTabId);
        tabView.setText(titles.get(index));
        commonPagerTitleView.setContentView(contentView);

        // Callbacks a and c apply the same 16 dip normal typeface and differ only in text color,
        // #99000000 in a and #CC000000 in c. Callbacks b and d leave the view unchanged.
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void a(int index, int totalCount) {
                tabView.setTextColor(Color.parseColor("#99000000"));
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            }

            @Override
            public void b(int i, int i1, float v, boolean b) {

            }

            @Override
            public void c(int index, int totalCount) {
                tabView.setTextColor(Color.parseColor("#CC000000"));
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            }

            @Override
            public void d(int i, int i1, float v, boolean b) {

            }
        });
        // Each tab's lambda captures its own final index, so every title jumps to its own page;
        // false turns off the smooth scroll.
        commonPagerTitleView.setOnClickListener(view -> mViewPager.setCurrentItem(index, false));

        return commonPagerTitleView;
    }
}
