/*
 * Pages over a fixed list of fragments. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach the resumed state. The page count always equals the size of the list.
 */
package com.pelmelin.cdm.app.ui.adapters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class CommonPagerAdapter extends FragmentPagerAdapter {
    /**
     * The caller's list is kept as given, so getCount and getItem read whatever it holds at call
     * time.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // If titles is null or empty, every page gets an empty title. Otherwise the list needs an
        // entry at each page position.
        return this.titles != null && !this.titles.isEmpty() ? this.titles.get(position) : "";
    }

}
