/*
 * Shows the activity center: a top banner carousel, four entry buttons that log a click and open
 * their pages, and a two-tab pager of activity lists inside one pull-down refresh layout. A
 * pull-down (onRefresh) asks the presenter for banners for the saved area code and tells the
 * visible list fragment to reload. The presenter answers through showBanners, which filters the
 * banners and builds the carousel. The child list fragments call back through startRefresh and
 * finishRefresh to drive the shared refresh indicator. Entering the page may prompt to enable
 * notifications, and every pause clears the preference flag that allows that prompt.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.advert.ActivityJumper;
import com.pelmelin.cdm.advert.ActivityJumperParams;
import com.pelmelin.cdm.api.resp.BannerBean;
import com.pelmelin.cdm.app.mvp.contracts.ActiveHomeFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.ActiveHomeFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.DiscountPkgActivity;
import com.pelmelin.cdm.app.ui.activities.LimitedTimeDiscountActivity;
import com.pelmelin.cdm.app.ui.activities.NewUserWelfareActivity;
import com.pelmelin.cdm.app.ui.activities.ServiceProviderActivity;
import com.pelmelin.cdm.app.ui.adapters.ActiveTableAdapter;
import com.pelmelin.cdm.app.ui.adapters.CommonPagerAdapter;
import com.pelmelin.cdm.app.ui.callback.ActiveLoadingCallBack;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentActiveHomeBinding;
import com.pelmelin.cdm.image.ImageLoaderHelper;
import com.pelmelin.cdm.utils.data.ActiveDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.OnClick;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import timber.log.Timber;

/**
 * 活动中心
 */
public class ActiveHomeFragment extends BaseMvpFragment<ActiveHomeFragmentContract.Presenter, FragmentActiveHomeBinding> implements ActiveHomeFragmentContract.View, OnRefreshListener, ActiveLoadingCallBack {

    /**
     * Tab titles are in the same order as the fragments added in setupViewPager, so index 0 is the
     * new-activities list and index 1 the expired list; ActiveTableAdapter pairs them by position.
     */
    private String[] tabTitles = new String[]{"最新活动", "已过期"};
    /**
     * Filled only by setupViewPager; onRefresh indexes it with the pager's current item, so its
     * order must match the pager pages.
     */
    List<Fragment> fragments = new ArrayList<>();



    /**
     * 提示打开通知
     */
    private void showNotificationPrompt() {
        // The prompt needs notifications to be off and the "alter_notice" flag to be true, which
        // is the default when the flag is unset. onPause writes false, so with the shown code the
        // dialog can appear only on page entries before the first pause.
        if (!NotificationUtils.areNotificationsEnabled() && Config.getPreferences().getBoolean("alter_notice", true)) {
            // OK goes through onNotificationDialogOk to the system notification settings; cancel
            // only closes the dialog.
            MessageDialog.show(activity, "开启通知权限，充电活动早知道", "是否现在去打开")
                    .setCancelButton("取消", (baseDialog, v) -> false)
                    .setOnOkButtonClickListener((baseDialog, v) -> onNotificationDialogOk(baseDialog, v))
                    .setCancelable(true)
                    .show();
        }
    }

    // 设置ViewPager
    private void setupViewPager() {

        // Page 0 lists new activities and page 1 expired ones; this order must match tabTitles.
        fragments.add(ActiveListCommonFragment.newInstance(APPTYPE.ACTIVE_TYPE.TYPE_NEW));
        fragments.add(ActiveListCommonFragment.newInstance(APPTYPE.ACTIVE_TYPE.TYPE_EXPIRED));
        CommonPagerAdapter adapter = new CommonPagerAdapter(getChildFragmentManager(), fragments);
        binding.vpContent.setAdapter(adapter);
        // A limit of 2 keeps both list pages alive when switching tabs, so each keeps its loaded
        // rows and paging state.
        binding.vpContent.setOffscreenPageLimit(2);
        //页面Indicator
        CommonNavigator linkTabIndicator = new CommonNavigator(activity);
        linkTabIndicator.setScrollPivotX(0.5f);
        // Adjust mode spreads the two tabs across the indicator's width instead of letting the
        // indicator scroll.
        linkTabIndicator.setAdjustMode(true);
        linkTabIndicator.setAdapter(new ActiveTableAdapter(Arrays.asList(tabTitles), binding.vpContent));
        binding.indicator.setNavigator(linkTabIndicator);
        // ViewPagerHelper forwards the pager's scroll and selection events to the indicator, so
        // swiping moves the tab highlight.
        ViewPagerHelper.bind(binding.indicator, binding.vpContent);
        binding.vpContent.setCurrentItem(0);

    }

    /**
     * 打开通知设置页面
     */
    private void openNotificationSettings() {
        try {
            Intent intent = new Intent();
            // On API 26 (O) and above, the app's own notification settings screen is targeted by
            // package name.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, this.activity.getPackageName());
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, this.activity.getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", this.activity.getPackageName());
                intent.putExtra("app_uid", this.activity.getApplicationInfo().uid);
            }
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If starting the settings screen throws, this falls back to the system app-details
            // page for this package, built from a "package:" URI.
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", this.activity.getPackageName(), null));
            startActivity(intent);
        }
    }

    // 点击打开通知
    private boolean onNotificationDialogOk(BaseDialog dialog, View v) {
        // Returns false to the dialog's OK listener after starting the settings screen.
        openNotificationSettings();
        return false;
    }

    // banner点击监听
    private void onBannerClicked(BannerBean data, int position) {
        // The navigation target is built from the banner's data and the area code of the saved app
        // location.
        ActivityJumper.Companion.jump(
                activity,
                AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(),
                ActivityJumperParams.Companion.fromBanner(data)
        );
    }

    // 设置banner
    private void setupBanner(Fragment fragment, List<BannerBean> bannerList, OnBannerListener<BannerBean> bannerListener) {
        //顶部banner
        binding.bannerContent.addBannerLifecycleObserver(fragment);
        // The adapter gets only the banners passed in, which showBanners has already filtered to
        // valid ones.
        binding.bannerContent.setAdapter(new BannerTopAdapter(bannerList));
        binding.bannerContent.setIndicator(new RectangleIndicator(activity));
        binding.bannerContent.setIndicatorNormalWidth(SizeUtils.dp2px(3f));
        binding.bannerContent.setIndicatorSelectedWidth(SizeUtils.dp2px(11f));
        binding.bannerContent.setIndicatorRadius(SizeUtils.dp2px(3f));
        // The selected dot is translucent black and wider (11dp against 3dp), so it reads as a
        // short bar among white dots.
        binding.bannerContent.setIndicatorSelectedColor(Color.parseColor("#33000000"));
        binding.bannerContent.setIndicatorNormalColor(Color.WHITE);
        binding.bannerContent.setIndicatorHeight(SizeUtils.dp2px(3f));
        binding.bannerContent.setIndicatorSpace(SizeUtils.dp2px(6f));
        // Lollipop and later use setBannerRound2 and older versions use setBannerRound, both with
        // a 10dp corner radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContent.setBannerRound2(SizeUtils.dp2px(10F));
        } else {
            binding.bannerContent.setBannerRound(SizeUtils.dp2px(10F));
        }
        // A null listener leaves click handling unset; showBanners always passes one.
        if (bannerListener != null) {
            binding.bannerContent.setOnBannerListener(bannerListener);
        }
        // start() is called last, so the carousel begins playing only after the adapter, indicator
        // and corners are configured.
        binding.bannerContent.start();
    }

    /**
     * 页面进入
     */
    @Override
    protected void onPageEnter(boolean foreground) {
        // Logs entry and starts the analytics page under the class's simple name; onPause ends it
        // under the same name, so the two names must match.
        super.onPageEnter(foreground);
        Timber.d("页面进入%s", this.getClass().getSimpleName());
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
        // 显示提示权限提示
        showNotificationPrompt();
    }

    @Override
    protected ActiveHomeFragmentContract.Presenter createPresenter() {
        return new ActiveHomeFragmentPresenter();
    }

    @Override
    public void showBanners(List<BannerBean> bannerList) {
        // Keeps only banners whose isValid is 1; for example, flags 1, 0, 1 give two slides.
        List<BannerBean> ellect = new ArrayList<>();
        for (int i = 0; i < bannerList.size(); i++) {
            if (bannerList.get(i).getIsValid() == 1) {
                ellect.add(bannerList.get(i));
            }
        }
        //判断是有有效的banner数据
        if (ellect.isEmpty()) {
            // With no valid banner, the placeholder is shown and the carousel hidden, so no empty
            // carousel is started.
            binding.bannerHolder.setVisibility(View.VISIBLE);
            binding.bannerContent.setVisibility(View.GONE);
        } else {
            binding.bannerHolder.setVisibility(View.GONE);
            binding.bannerContent.setVisibility(View.VISIBLE);
            setupBanner(this, ellect, (data, position) -> onBannerClicked(data, position));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("页面离开%s", this.getClass().getSimpleName());
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
        // Clears the notification-prompt flag on every pause, so after the user first leaves this
        // page, showNotificationPrompt stays silent.
        Config.getPreferences().putBoolean("alter_notice", false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-down is active here; load-more is handled by each child list's own refresh
        // layout.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(this);
        // The pager is built once the view exists. The child fragments attach through
        // getChildFragmentManager and look this fragment up as their parent in their own
        // onViewCreated.
        setupViewPager();

    }

    /**
     * Each button sends its own table click event before navigating. btnBuy maps to TABLE3 and
     * btnDiscount to TABLE2, which is not the order they are declared in.
     */
    @OnClick({R.id.btnActive, R.id.btnDiscount, R.id.btnBuy, R.id.btnNewUser})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnActive:
                //服务商活动点击
                ActiveDataSender.getInstance().sendActiveTableClick(ActiveDataSender.ActiveTable.TABLE1);
                navigateTo(ServiceProviderActivity.class);
                break;
            case R.id.btnBuy:
                //优惠套餐点击
                ActiveDataSender.getInstance().sendActiveTableClick(ActiveDataSender.ActiveTable.TABLE3);
                navigateTo(DiscountPkgActivity.class);
                break;
            case R.id.btnDiscount:
                //限时优惠点击
                ActiveDataSender.getInstance().sendActiveTableClick(ActiveDataSender.ActiveTable.TABLE2);
                navigateTo(LimitedTimeDiscountActivity.class);
                break;
            case R.id.btnNewUser:
                //新用户福利点击
                ActiveDataSender.getInstance().sendActiveTableClick(ActiveDataSender.ActiveTable.TABLE4);
                navigateTo(NewUserWelfareActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void finishRefresh() {
        // Stops the outer pull-down and load-more indicators, for a child list whose load has
        // finished.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void startRefresh() {
        // Starts the outer pull-down refresh, which reloads the banners and the current list.
        binding.refresh.autoRefresh();
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //请求banner
        presenter.requestBanners(AppLocationSaver.INSTANCE.getAppLocation().getAreaCode(), APPTYPE.BannerLocationType.ACTIVE);
        //刷新当前显示的列表的数据
        if (fragments == null || fragments.isEmpty()) {
            // There is nothing to refresh before setupViewPager has filled the list; the banner
            // request above has already been sent.
            return;
        }
        // The current pager index picks the matching list, for example index 1 refreshes the
        // expired list; the cast relies on every page being an ActiveListCommonFragment.
        ActiveListCommonFragment activeListCommonFragment = (ActiveListCommonFragment) fragments.get(binding.vpContent.getCurrentItem());
        if (activeListCommonFragment != null) {
            activeListCommonFragment.refreshData();
        }
    }

    /**
     * The carousel adapter creates one full-size, center-cropped ImageView per slide and loads the
     * banner picture into it.
     */
    private static class BannerTopAdapter extends BannerAdapter<BannerBean, BannerTopAdapter.BannerViewHolder> {
        public BannerTopAdapter(List<BannerBean> mDatas) {
            super(mDatas);
        }

        /**
         * The holder's item view is the ImageView itself, so no layout is inflated.
         */
        static class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView image;

            BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.image = view;
            }
        }

        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
            // Loads the banner's picture URL and shows the error image when the load fails.
            ImageLoaderHelper.getInstance().loadWithResource(data.getPictures(), holder.image, R.mipmap.ic_app_img_error);

        }
    }


}
