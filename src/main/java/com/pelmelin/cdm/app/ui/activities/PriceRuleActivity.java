/*
 * Shows pricing rules on two swipeable pages, the active rules and the closed rules, each a
 * PriceRuleCommonFragment told by a boolean which set to show. A MagicIndicator tab bar built from
 * the titles array is bound to the same ViewPager, so tab selection and page scrolling stay in
 * step. All of this is set up once in onPostCreate.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmelin.cdm.app.mvp.contracts.PriceRuleActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.PriceRuleActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.CommonPagerAdapter;
import com.pelmelin.cdm.app.ui.adapters.PriceTabAdapter;
import com.pelmelin.cdm.app.ui.fragments.PriceRuleCommonFragment;
import com.pelmelin.cdm.databinding.ActivityPriceRuleBinding;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 计价规则
 */
public class PriceRuleActivity extends BaseMvpActivity<PriceRuleActivityContract.Presenter, ActivityPriceRuleBinding> implements PriceRuleActivityContract.View {

    /**
     * Tab labels by position: index 0 pairs with the fragment created with true and index 1 with
     * false, so reordering one list means reordering the other.
     */
    private String[] titles = {"计价规则", "已关闭规则"};

    @Override
    protected PriceRuleActivityContract.Presenter createPresenter() {
        return new PriceRuleActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(8);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(this::onBackClicked);

        setupViewPager();
    }

    /**
     * 设置ViewPager
     */
    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PriceRuleCommonFragment.newInstance(true));
        fragments.add(PriceRuleCommonFragment.newInstance(false));

        CommonPagerAdapter pagerAdapter = new CommonPagerAdapter(
                getSupportFragmentManager(), fragments);
        binding.vpContent.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so switching tabs does not
        // rebuild either one.
        binding.vpContent.setOffscreenPageLimit(2);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the two tabs evenly across the indicator's width instead of sizing
        // them to their text.
        commonNavigator.setAdjustMode(true);

        PriceTabAdapter tabAdapter = new PriceTabAdapter(Arrays.asList(titles), binding.vpContent);
        commonNavigator.setAdapter(tabAdapter);

        binding.indicator.setNavigator(commonNavigator);
        // Binding forwards the pager's scroll and selection callbacks to the indicator, so its
        // highlight follows swipes.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(0);
    }

    /**
     * 返回按钮被点击
     */
    private void onBackClicked(View ignoredView) {
        onBackPressed();
    }
}
