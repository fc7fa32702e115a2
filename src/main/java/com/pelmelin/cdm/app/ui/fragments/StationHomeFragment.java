/*
 * Builds a station home screen as a ViewPager of child fragments with a MagicIndicator tab bar
 * that can lead with a privilege charge tab. On view creation and on non-scroll page entry, a
 * logged-in user triggers presenter.checkPrivilegeUser. showPrivilegeUser then either rebuilds the
 * whole pager or inserts or removes the first tab in place. The navigator's title list and the
 * adapter's fragment list are kept aligned index for index, and both change only at index 0. Page
 * selections are shifted by the privilege offset before analytics or guide calls run.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.pelmelin.cdm.app.mvp.contracts.StationHomeFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.StationHomeFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.adapters.StationTabAdapter;
import com.pelmelin.cdm.app.ui.util.PrivilegeChargeHelper;
import com.pelmelin.cdm.databinding.FragmentStationHomeBinding;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.data.LowPriceDataSender;
import com.pelmelin.cdm.utils.data.NearbyDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class StationHomeFragment extends BaseMvpFragment<StationHomeFragmentContract.Presenter, FragmentStationHomeBinding>
        implements StationHomeFragmentContract.View {

    /**
     * Order matters: after the optional privilege page, these titles match the fragments added in
     * setupViewPager, and onPageSelected's realPosition cases 0 to 2 follow the same order.
     */
    private final String[] tabTitles = {"最近电站", "附近推荐", "低价榜", "限时特惠"};

    private StatePagerAdapter pagerAdapter;
    private StationTabAdapter tabAdapter;
    /**
     * Set false on the first selection of the second fixed tab, so showGuideIfNeeded is reached at
     * most once per fragment instance.
     */
    private boolean firstNearbyVisit = true;
    // vp tab标题栏
    private final String privilegeChargeLabel = "特权充电";
    /**
     * Kept so updatePrivilegeChargeTab can refresh the navigator after editing titles; it stays
     * null until setupViewPager runs.
     */
    private CommonNavigator navigator;

    @Override
    protected StationHomeFragmentContract.Presenter createPresenter() {
        return new StationHomeFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged-in users wait for the privilege check to build the pager; logged-out users
        // get the four fixed tabs at once.
        if (LoginHelper.getInstance().isLoggedIn()) {
            // Until a pager is built, pagerAdapter stays null, and updatePrivilegeChargeTab checks
            // for that before touching any tabs.
            presenter.checkPrivilegeUser(true);
        } else {
            setupViewPager(false);
        }
    }

    /**
     * Creates fresh title and fragment lists on each call, so a rebuild discards earlier pages.
     * Example: showPrivilege true gives five titles and five pages, with the privilege page at 0;
     * false gives four.
     */
    private void setupViewPager(boolean showPrivilege) {
        List<String> titles = new ArrayList<>(Arrays.asList(tabTitles));
        List<Fragment> fragmentList = new ArrayList<>();
        // 有特权时在首位插入特权充电
        if (showPrivilege) {
            titles.add(0, privilegeChargeLabel);
            fragmentList.add(new PrivilegeChargeFragment());
        }
        fragmentList.add(new NearbyFragment());
        fragmentList.add(new StationRecommendFragment());
        fragmentList.add(new LowPriceRankFragment());
        fragmentList.add(new LimitDiscountFragment());
        pagerAdapter = new StatePagerAdapter(getChildFragmentManager(), fragmentList);
        binding.vpContent.setAdapter(pagerAdapter);
        // 保留全部页面
        binding.vpContent.setOffscreenPageLimit(fragmentList.size());

        // tab导航栏
        binding.vpContent.clearOnPageChangeListeners();
        // Old page listeners were cleared just before this, so a rebuild does not stack a second
        // onPageSelected handler on the old one.
        CommonNavigator commonNavigator = navigator = new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(false);
        tabAdapter = new StationTabAdapter(titles, binding.vpContent);
        commonNavigator.setAdapter(tabAdapter);
        binding.indicator.setNavigator(commonNavigator);
        // Bound after setNavigator so the indicator follows the pager's scrolling and selection.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(0);
        binding.vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The offset is read from the child fragment manager at selection time. Example:
                // with the privilege page, position 3 gives realPosition 2 and sends the low-price
                // click. Position 0 gives -1 and the limit-discount page gives 3, and neither
                // matches a case.
                int fixed = hasPrivilegeChargeFragment() ? 1 : 0;
                int realPosition = position - fixed;
                switch (realPosition) {
                    case 0:
                        NearbyDataSender.getInstance().sendTableClick();
                        break;
                    case 1:
                        if (activity instanceof MainActivity && firstNearbyVisit)
                            ((MainActivity) activity).showGuideIfNeeded();
                        firstNearbyVisit = false;
                        break;
                    case 2:
                        LowPriceDataSender.getInstance().sendTableClick();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void showPrivilegeUser(boolean isPrivilegeUser, boolean rebuildPager) {
        // A user without the privilege has the cached privilege info cleared before the tabs are
        // updated.
        if (!isPrivilegeUser)
            PrivilegeChargeHelper.Companion.savePrivilegeChargeLocation(null);
        // The first check rebuilds the whole pager, showing the privilege tab only for a privilege
        // user; a later check just adds or removes that tab.
        if (rebuildPager)
            setupViewPager(isPrivilegeUser);
        else
            updatePrivilegeChargeTab(!isPrivilegeUser);
    }

    /**
     * Scans the fragments currently held by the child manager and compares class simple names, so
     * it reports attached pages rather than the adapter's list.
     */
    private Boolean hasPrivilegeChargeFragment() {
        boolean hasPrivilegeFragment = false;
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            for (int i = 0; i < fragments.size(); i++) {
                if (fragments.get(i).getClass().getSimpleName().equals(PrivilegeChargeFragment.class.getSimpleName())) {
                    hasPrivilegeFragment = true;
                    break;
                }
            }
        }
        return hasPrivilegeFragment;
    }

    /**
     * Each branch first checks the current state, so a repeated call with the same flag changes
     * nothing. The title edit and the fragment edit both act on index 0, which keeps tabs and
     * pages aligned.
     */
    private void updatePrivilegeChargeTab(boolean removePrivilege) {
        if (removePrivilege) {
            if (pagerAdapter != null && hasPrivilegeChargeFragment()) {
                if (tabAdapter.getTitles().contains(privilegeChargeLabel)) {
                    tabAdapter.getTitles().remove(0);
                    tabAdapter.notifyDataSetChanged();
                    navigator.onPageScrollStateChanged(0);
                }
                FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
                fragmentTransaction.remove(pagerAdapter.getItem(0));
                // commitNow removes the page synchronously, before the adapter list shrinks and
                // the pager is notified.
                fragmentTransaction.commitNow();
                pagerAdapter.fragments.remove(0);
                pagerAdapter.notifyDataSetChanged();
                binding.vpContent.setOffscreenPageLimit(pagerAdapter.fragments.size());
            }
        } else {
            if (pagerAdapter != null && !hasPrivilegeChargeFragment()) {
                if (!tabAdapter.getTitles().contains(privilegeChargeLabel)) {
                    tabAdapter.getTitles().add(0, privilegeChargeLabel);
                    tabAdapter.notifyDataSetChanged();
                    navigator.onPageScrollStateChanged(0);
                }
                // Only added to the list; the pager instantiates it when notifyDataSetChanged
                // re-creates the pages.
                pagerAdapter.fragments.add(0, new PrivilegeChargeFragment());
                pagerAdapter.notifyDataSetChanged();
                // 重置预加载页数
                binding.vpContent.setOffscreenPageLimit(pagerAdapter.fragments.size());
                // Jumps to the new privilege page without animation, since it now occupies index
                // 0.
                binding.vpContent.setCurrentItem(0, false);
            }
        }
    }

    @Override
    protected void onPageEnter(boolean isScrollEnter) {
        super.onPageEnter(isScrollEnter);
        // Only non-scroll entries check the privilege again; when logged out the privilege tab is
        // dropped instead.
        if (!isScrollEnter) {
            if (LoginHelper.getInstance().isLoggedIn()) {
                presenter.checkPrivilegeUser(false);
            } else {
                // 未登录时移除特权充电
                updatePrivilegeChargeTab(true);
            }
        }
    }

    /**
     * Keeps the caller's list reference, so edits made through pagerAdapter.fragments take effect
     * on the next notifyDataSetChanged. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
     * visible page reach the resumed state.
     */
    private static class StatePagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments;

        public StatePagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged destroy and re-create all pages,
            // which moves the others into place when index 0 is inserted or removed.
            return POSITION_NONE;
        }
    }
}
