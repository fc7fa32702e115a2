/*
 * Hosts three top-level pages, the station home, the activities home and the user's own page, in a
 * pager driven by a bottom navigation bar. onPostCreate sets up the status bar through
 * ImmersionBar and wires bar and pager both ways: picking a menu item jumps the pager without
 * animation and resets the root background, while a page change checks the matching menu item.
 * Each onResume asks the presenter to check for an update, and showUpdateDialog is the view
 * callback that starts an XUpdate build.
 */
package com.caldano.android.app.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.gyf.immersionbar.ImmersionBar;
import com.caldano.android.R;
import com.caldano.android.api.resp.UpdateModel;
import com.caldano.android.app.mvp.contracts.MainActivityContract;
import com.caldano.android.app.mvp.presenters.MainActivityPresenter;
import com.caldano.android.app.ui.fragments.ActiveHomeFragment;
import com.caldano.android.app.ui.fragments.MineFragment;
import com.caldano.android.app.ui.fragments.StationHomeFragment;
import com.caldano.android.databinding.ActivityMainBinding;
import com.caldano.android.utils.update.AppUpdateParser;
import com.caldano.framework.base.BaseMvpActivity;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;

import timber.log.Timber;

public class MainActivity extends BaseMvpActivity<MainActivityContract.Presenter, ActivityMainBinding> implements MainActivityContract.View {

    @Override
    protected MainActivityContract.Presenter createPresenter() {
        return new MainActivityPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ImmersionBar.with(this).b0(true).C();
        setupBottomNavAndPager();
    }

    private void setupBottomNavAndPager() {
        // A null tint list makes the bar draw each icon's own colours instead of tinting them.
        binding.navBottom.setItemIconTintList(null);
        // Menu ids map to pages 0, 1 and 2, matching getItem below; unknown ids still return true,
        // so the item is shown as selected without moving the pager.
        binding.navBottom.setOnNavigationItemSelectedListener(item -> {
            int id = item.getItemId();
            switch (id) {
                case R.id.tabStation:
                    binding.pagerContent.setCurrentItem(0, false);
                    ImmersionBar.with(MainActivity.this).b0(true).C();
                    // The station page sits on light grey #F3F3F5, while the other two pages use
                    // white.
                    binding.clRoot.setBackgroundColor(Color.parseColor("#F3F3F5"));
                    return true;
                case R.id.tabActive:
                    binding.pagerContent.setCurrentItem(1, false);
                    ImmersionBar.with(MainActivity.this).b0(true).C();
                    binding.clRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return true;
                case R.id.tabMine:
                    binding.pagerContent.setCurrentItem(2, false);
                    ImmersionBar.with(MainActivity.this).b0(true).C();
                    binding.clRoot.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    return true;
            }
            return true;
        });

        binding.pagerContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Checks menu item i for page i, which holds only while the menu's item order
                // matches the page order.
                binding.navBottom.getMenu().getItem(i).setChecked(true);
            }
        });

        // A limit of 3 keeps all three fragments alive; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // only the visible one is resumed, and the others stop at STARTED.
        binding.pagerContent.setOffscreenPageLimit(3);
        binding.pagerContent.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 3;
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls getItem only when no fragment exists yet for a
                // position; any position other than 0 or 1 gives MineFragment.
                if (position == 0) {
                    return new StationHomeFragment();
                } else if (position == 1) {
                    return new ActiveHomeFragment();
                } else {
                    return new MineFragment();
                }
            }
        });
    }

    @Override
    public void showUpdateDialog(UpdateModel updateModel) {
        Timber.a("有版本需要更新拉：%s", updateModel.getVersionName());
        // updateModel is used only in the log line above; the builder gets a fixed address string
        // and AppUpdateParser instead.
        UpdateManager.Builder builder = XUpdate.newBuild(this)
                .d("https://store.service.example/shopcentreapi/constant/selectByType")
                .updateParser(new AppUpdateParser());
        builder.b();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including returns from other screens, so the update check repeats
        // each time this screen comes back.
        presenter.checkUpdate();
    }
}
