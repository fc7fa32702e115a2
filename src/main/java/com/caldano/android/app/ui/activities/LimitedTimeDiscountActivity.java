/*
 * Shows two pages built from the same fragment type, one for new-coupon listings and one for
 * offline activities, in a swipeable pager with a tab strip above it. After the base class
 * finishes creation, setupViewPager builds both fragments, gives them to a pager adapter, and
 * links the tab navigator and the pager in both directions.
 */
package com.caldano.android.app.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.caldano.android.api.common.ActvieCommonRequest;
import com.caldano.android.app.mvp.contracts.LimitedTimeDiscountActivityContract;
import com.caldano.android.app.mvp.presenters.LimitedTimeDiscountActivityPresenter;
import com.caldano.android.app.ui.adapters.CommonPagerAdapter;
import com.caldano.android.app.ui.adapters.LimitedTimeTableAdapter;
import com.caldano.android.app.ui.fragments.LimitedTimeDiscountCommonFragment;
import com.caldano.android.databinding.ActivityLimitedTimeDiscountBinding;
import com.caldano.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 限时优惠
 */
public class LimitedTimeDiscountActivity extends BaseMvpActivity<LimitedTimeDiscountActivityContract.Presenter, ActivityLimitedTimeDiscountBinding> implements LimitedTimeDiscountActivityContract.View {
    /**
     * Tab labels in the same order as the fragments added in setupViewPager; label i names page i,
     * so reordering one list without the other mismatches tabs and pages.
     */
    private String[] tabTitles = new String[]{
            "最新领劵", "线下活动"
    };

    @Override
    protected LimitedTimeDiscountActivityContract.Presenter createPresenter() {
        return new LimitedTimeDiscountActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        setupViewPager();
    }

    private void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LimitedTimeDiscountCommonFragment.newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE.NEW_COUPON));
        fragments.add(LimitedTimeDiscountCommonFragment.newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE.OFFLINE));

        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        binding.vpContent.setAdapter(adapter);
        // A limit of 2 is more than enough for two pages, so neither fragment's view is torn down
        // while the other page is shown.
        binding.vpContent.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the two tabs across the full indicator width instead of sizing them
        // to their text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new LimitedTimeTableAdapter(Arrays.asList(tabTitles), binding.vpContent));
        binding.indicator.setNavigator(commonNavigator);
        // The tab adapter is given the pager, and this bind sends pager scroll events to the
        // indicator, so tapping a tab and swiping move the same position.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(0);
    }
}
