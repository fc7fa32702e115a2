/*
 * Supplies MagicIndicator's CommonNavigator with one custom tab per title and links taps on those
 * tabs to a ViewPager. getCount tells the navigator how many tabs to build, and getTitleView
 * inflates layout_station_tab for each index and restyles it as selection changes. A click on the
 * tab at index i switches the pager to page i, so the titles list must follow the pager's page
 * order. The list and the pager are the caller's own instances, held by reference.
 */
package com.pelmelin.cdm.app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.R;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class StationBannerDetailTableAdapter extends CommonNavigatorAdapter {

    private List<String> titles;//定义一个存放标题的集合
    private ViewPager viewPager;


    public StationBannerDetailTableAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
    }

    /**
     * 切换到点击的选项卡对应的页面
     */
    private void selectTab(int index,View myTab){
        // Passing false jumps straight to the page without the scroll animation.
        viewPager.setCurrentItem(index,false);
    }

    /**
     * 返回大小，即选项卡的个数
     */
    @Override
    public int getCount() {
        return titles.size();
    }

    @SuppressLint("InflateParams")
    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // Inflating with a null root means the layout params declared on the tab layout's root are
        // not applied. The view is then hosted by the CommonPagerTitleView through setContentView.
        View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_station_tab,null);
        //定义自定义标签View
        //选项卡标题
        TextView titleText = customLayout.findViewById(R.id.tvTabId);
        titleText.setText(titles.get(index));//设置选项卡文的本


        commonPagerTitleView.setContentView(customLayout);
        // The navigator calls onSelected and onDeselected as the pager's current page changes. The
        // selected tab becomes bold and fully white, and the others become normal weight at alpha
        // 0x66 (about 40% white).
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
            @Override
            public void onSelected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#FFFFFF"));//设置选中时的颜色
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // The size is 14dp in both callbacks, so only colour and weight change between
                // states and the tab width stays stable.
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                titleText.setTextColor(Color.parseColor("#66FFFFFF"));//设置默认的颜色
                titleText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                titleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            }

            // onLeave and onEnter report swipe progress as a percent. They are left empty, so the
            // styling switches in one step on selection instead of blending during a swipe.
            @Override
            public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {

            }

            @Override
            public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {

            }
        });

        // The click captures the final index of this tab, so each tab always targets its own page.
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index,v);
            }
        });

        return commonPagerTitleView;

    }

    /**
     * 不显示指示器
     */
    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;

    }
}
