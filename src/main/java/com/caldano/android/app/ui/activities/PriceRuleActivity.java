/*
 * Shows a two-page pager of PriceRuleCommonFragment instances under a tab indicator, with its own
 * back icon in place of the toolbar. The first page is built with true and the second with false.
 * The pager, its adapter and the tab navigator are all wired in onPostCreate, after the base class
 * has set up the binding.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldano.android.app.mvp.contracts.PriceRuleActivityContract;
import com.caldano.android.app.mvp.presenters.PriceRuleActivityPresenter;
import com.caldano.android.app.ui.adapters.CommonPagerAdapter;
import com.caldano.android.app.ui.adapters.PriceTabAdapter;
import com.caldano.android.app.ui.fragments.PriceRuleCommonFragment;
import com.caldano.android.databinding.ActivityPriceRuleBinding;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 计价规则
 * 包含两个Tab类型的界面
 * 1. 计价规则
 * 2. 已关闭规则
 */
public class PriceRuleActivity extends BaseMvpActivity<PriceRuleActivityContract.Presenter, ActivityPriceRuleBinding>
        implements PriceRuleActivityContract.View {

    /**
     * Titles are matched to pages by position, so their order must follow the order in which
     * setupViewPager adds the fragments.
     */
    private String[] tabTitles = new String[]{"计价规则", "已关闭规则"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //无需工具栏
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected PriceRuleActivityContract.Presenter createPresenter() {
        return new PriceRuleActivityPresenter();
    }

    /**
     * 添加两个Tab的碎片
     */
    private void setupViewPager() {
        List<Fragment> viewPages = new ArrayList<>();
        // The order of this list decides which page each tab shows, and index 0 is also the page
        // selected at the end of this method.
        viewPages.add(PriceRuleCommonFragment.newInstance(true));
        viewPages.add(PriceRuleCommonFragment.newInstance(false));
        CommonPagerAdapter contentAdapter = new CommonPagerAdapter(getSupportFragmentManager(), viewPages);
        binding.vpContent.setAdapter(contentAdapter);
        //缓存页面
        binding.vpContent.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5F);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new PriceTabAdapter(Arrays.asList(tabTitles), binding.vpContent));
        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.a(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(0);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Back is handled by this icon because onCreate hides the toolbar.
        binding.ivBack.setOnClickListener(v -> PriceRuleActivity.this.onBackPressed());
        //添加碎片到容器中
        setupViewPager();
    }
}
