/*
 * Shows limited-time discounts as two swipeable tabs. A ViewPager holds one list fragment for
 * NEW_COUPON and one for OFFLINE, and a MagicIndicator tab bar is bound to the pager so tab taps
 * and swipes stay in step.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelmelin.cdm.api.common.ActvieCommonRequest;
import com.pelmelin.cdm.app.mvp.contracts.LimitedTimeDiscountActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.LimitedTimeDiscountActivityPresenter;
import com.pelmelin.cdm.app.ui.adapters.CommonPagerAdapter;
import com.pelmelin.cdm.app.ui.adapters.LimitedTimeTableAdapter;
import com.pelmelin.cdm.app.ui.callback.IUMManual;
import com.pelmelin.cdm.app.ui.fragments.LimitedTimeDiscountCommonFragment;
import com.pelmelin.cdm.databinding.ActivityLimitedTimeDiscountBinding;
import com.pelmelin.framework.base.BaseMvpActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class LimitedTimeDiscountActivity extends BaseMvpActivity<LimitedTimeDiscountActivityContract.Presenter, ActivityLimitedTimeDiscountBinding> implements LimitedTimeDiscountActivityContract.View, IUMManual {

    /**
     * Title index i labels fragment index i in initViewPager, so adding or reordering a tab means
     * changing both places together.
     */
    private String[] tabTitles=new String[]{"最新领劵","线下活动"};

    @Override
    protected LimitedTimeDiscountActivityContract.Presenter createPresenter() {
        return new LimitedTimeDiscountActivityPresenter();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initViewPager();
    }

    private void initViewPager() {

        List<Fragment> list = new ArrayList<>();
        list.add(LimitedTimeDiscountCommonFragment.newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE.NEW_COUPON));
        list.add(LimitedTimeDiscountCommonFragment.newInstance(ActvieCommonRequest.ACTIVE_LIST_TYPE.OFFLINE));

        CommonPagerAdapter adapter = new CommonPagerAdapter(getSupportFragmentManager(), list);
        binding.vpContent.setAdapter(adapter);
        // A limit of 2 with only two pages keeps both fragments alive, so switching tabs does not
        // recreate a fragment.
        binding.vpContent.setOffscreenPageLimit(2);
        //设置indicator
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot 0.5 scrolls so the selected tab sits in the centre, and adjust mode splits the
        // bar's width evenly between the tabs.
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new LimitedTimeTableAdapter(Arrays.asList(tabTitles), binding.vpContent));
        binding.indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so the highlighted
        // tab follows swipes.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        //设置默认选中0
        binding.vpContent.setCurrentItem(0);

    }
}
