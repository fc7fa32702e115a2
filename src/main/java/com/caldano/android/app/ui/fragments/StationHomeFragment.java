/*
 * Hosts two swipeable pages under a tab indicator: the recommended list and the low-price ranking.
 * onViewCreated calls setupViewPager, which builds the pager adapter and the MagicIndicator
 * navigator and binds them together.
 */
package com.caldano.android.app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldano.android.app.mvp.contracts.StationHomeFragmentContract;
import com.caldano.android.app.mvp.presenters.StationHomeFragmentPresenter;
import com.caldano.android.app.ui.adapters.CommonPagerAdapter;
import com.caldano.android.app.ui.adapters.StationTabAdapter;
import com.caldano.android.databinding.FragmentStationHomeBinding;
import com.caldano.framework.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StationHomeFragment extends BaseMvpFragment<StationHomeFragmentContract.Presenter, FragmentStationHomeBinding> implements StationHomeFragmentContract.View{

    /**
     * 标题
     */
    private String tabTitles[] = new String[]{"推荐", "低价榜"};

    /**
     * 配置CommonNavigatorAdapter
     */
    private void setupViewPager() {
        // Page order must match tabTitles: index 0 is the recommend page and index 1 is the
        // low-price ranking.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new StationRecommendFragment());
        mFragments.add(new LowPriceRankFragment());
        CommonPagerAdapter mFragmentAdapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        binding.vpContent.setAdapter(mFragmentAdapter);
        // With only two pages, a limit of 2 keeps both pages created while the user switches tabs.
        binding.vpContent.setOffscreenPageLimit(2);

        //创建CommonNavigator插件
        CommonNavigator commonNavigator = new CommonNavigator(activity);
        //设置滚动居中
        commonNavigator.setScrollPivotX(0.5f);
        //设置自适应或者均分
        commonNavigator.setAdjustMode(true);
        // Titles are passed as a list in tabTitles order, so tab i labels page i.
        StationTabAdapter tabAdapter = new StationTabAdapter(Arrays.asList(tabTitles),binding.vpContent);
        commonNavigator.setAdapter(tabAdapter);
        // Once the navigator is attached, ViewPagerHelper.bind links the indicator to the pager so
        // that swipes update the selected tab.
        binding.indicator.setNavigator(commonNavigator);
        //配置ViewPager
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        //跳转到第一个item
        binding.vpContent.setCurrentItem(0);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages and tabs are rebuilt each time the view is created, because they depend on binding
        // and the child fragment manager.
        setupViewPager();
    }

    @Override
    protected StationHomeFragmentContract.Presenter createPresenter() {
        return new StationHomeFragmentPresenter();
    }
}
