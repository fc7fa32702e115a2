/*
 * Supplies a ViewPager with a fixed list of fragments and optional page titles.
 */
package com.caldano.android.app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 通用的Fragment 适配器
 */
public class CommonPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // This behavior lets only the current page's fragment reach RESUMED, while the other pages
        // stay at STARTED.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // The list is stored as passed, so the page count follows its size at each call.
        return fragments.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, every page title is an empty string.
        if (titles != null && !titles.isEmpty())
            return titles.get(position);
        
        return "";

    }
}
