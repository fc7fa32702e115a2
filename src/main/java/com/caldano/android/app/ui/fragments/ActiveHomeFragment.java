/*
 * Shows a banner carousel above a two-tab pager of activity lists (new and expired) and four
 * shortcut buttons. Pull-to-refresh reloads the banners through the presenter and asks only the
 * visible tab's list fragment to reload. Those child fragments report back through
 * ActiveLoadingCallBack, so this fragment drives its own refresh layout. Banner data arrives in
 * showBanners and is filtered to valid entries before the carousel is built. A forced location
 * event from EventBus stores an adCode that the first shortcut button passes on when it opens the
 * provider list.
 */
package com.caldano.android.app.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caldano.android.R;
import com.caldano.android.api.resp.BannerBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.ActiveHomeFragmentContract;
import com.caldano.android.app.mvp.presenters.ActiveHomeFragmentPresenter;
import com.caldano.android.app.ui.activities.CommonActiveDetailActivity;
import com.caldano.android.app.ui.activities.DiscountPkgActivity;
import com.caldano.android.app.ui.activities.LimitedTimeDiscountActivity;
import com.caldano.android.app.ui.activities.NewUserWelfareActivity;
import com.caldano.android.app.ui.activities.ServiceProviderActivity;
import com.caldano.android.app.ui.adapters.ActiveTableAdapter;
import com.caldano.android.app.ui.adapters.CommonPagerAdapter;
import com.caldano.android.app.ui.callback.ActiveLoadingCallBack;
import com.caldano.android.constant.APPTYPE;
import com.caldano.android.databinding.FragmentActiveHomeBinding;
import com.caldano.android.image.ImageLoaderHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.click.OnClick;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActiveHomeFragment extends BaseMvpFragment<ActiveHomeFragmentContract.Presenter, FragmentActiveHomeBinding> implements ActiveHomeFragmentContract.View, OnRefreshListener, ActiveLoadingCallBack {

    /**
     * Titles pair with pages by index, so this order must match the order initViewPager adds the
     * fragments.
     */
    private String[] tabTitles={"最新活动","已过期"};
    /**
     * Holds only ActiveListCommonFragment instances; onRefresh relies on this when it casts the
     * current page.
     */
    List<Fragment> fragments=new ArrayList<>();
    /**
     * Stays null until a forced location event with a location arrives, and is passed as-is to
     * ServiceProviderActivity.
     */
    private String adCode;

    /**
     * Builds both list pages and wires them to the ViewPager. It then binds a MagicIndicator tab
     * bar to the same pager, so tab taps and swipes stay in sync.
     */
    private void initViewPager() {
        fragments.add( (ActiveListCommonFragment.newInstance(APPTYPE.ACTIVE_TYPE.TYPE_NEW)));
        fragments.add( (ActiveListCommonFragment.newInstance(APPTYPE.ACTIVE_TYPE.TYPE_EXPIRED)));
        CommonPagerAdapter adapter=new CommonPagerAdapter(getChildFragmentManager(),fragments);
        binding.vpContent.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both attached, so reloading either tab's
        // fragment finds its view in place.
        binding.vpContent.setOffscreenPageLimit(2);
        CommonNavigator commonNavigator=new CommonNavigator(activity);
        commonNavigator.setScrollPivotX(0.5f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new ActiveTableAdapter(Arrays.asList(tabTitles),binding.vpContent));
        binding.indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(binding.indicator,binding.vpContent);
        binding.vpContent.setCurrentItem(0);

    }

    /**
     * Configures the carousel's adapter, indicator styling and rounded corners before starting it.
     * The given fragment is registered as lifecycle owner so the banner can follow it.
     */
    private void initBanner(final Fragment fragment, List<BannerBean> beans,
                            final OnBannerListener<BannerBean> onBannerListener) {
        binding.bannerContent.addBannerLifecycleObserver(fragment);//添加生命周期观察者
        binding.bannerContent.setAdapter(new BannerTopAdapter(beans));
        binding.bannerContent.setIndicator(new RectangleIndicator(activity));
        binding.bannerContent.setIndicatorNormalWidth(SizeUtils.a(3));//指示器矩形未选中 width
        binding.bannerContent.setIndicatorSelectedWidth(SizeUtils.a(11));//指示器矩形 width
        binding.bannerContent.setIndicatorRadius(SizeUtils.a(3));//指示器矩形圆角
        binding.bannerContent.setIndicatorSelectedColor(Color.parseColor("#33000000"));//指示器矩形选中颜色
        binding.bannerContent.setIndicatorNormalColor(Color.WHITE);//指示器其余颜色
        binding.bannerContent.setIndicatorHeight(SizeUtils.a(3));//指示器高度
        binding.bannerContent.setIndicatorSpace(SizeUtils.a(6));//指示器矩形之间的位移

        //banner 圆角
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContent.setBannerRound2(SizeUtils.a(10));
        } else {
            binding.bannerContent.setBannerRound(SizeUtils.a(10));
        }
        // A null listener leaves the banners without a click handler.
        if (onBannerListener != null) {
            binding.bannerContent.setOnBannerListener(onBannerListener);
        }
        // Called last so the carousel starts only after the adapter, indicator and listener are
        // set.
        binding.bannerContent.start();
    }


    @Override
    public void showBanners(List<BannerBean> bannerBeans) {
        // Keeps only entries whose isValid equals 1; for example, three banners flagged 1, 0, 1
        // give a two-item carousel. Empty or all-invalid input hides the banner view instead of
        // building it.
        List<BannerBean> targetList=new ArrayList<>();
        for(int i=0;i<bannerBeans.size();i++){
            if(bannerBeans.get(i).getIsValid()==1){
                targetList.add(bannerBeans.get(i));
            }
        }
        if(targetList.isEmpty()){
            binding.bannerContent.setVisibility(View.GONE);
        }else {
            binding.bannerContent.setVisibility(View.VISIBLE);
            // Tapping a banner opens the activity detail screen for that banner's activityId.
            initBanner(this,targetList,(data, position) -> {
                startActivity(CommonActiveDetailActivity.newIntent(activity,data.getActivityId()));
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads the banners and only the currently visible tab; the other tab keeps its data
        // until it is refreshed while visible.
        presenter.loadBanners();
        ActiveListCommonFragment fragment= (ActiveListCommonFragment) fragments.get(binding.vpContent.getCurrentItem());
        // Only guards a null entry; an entry of another type would already fail the cast above.
        if(fragment!=null){
            fragment.reloadData();
        }
    }

    @Override
    public void finishLoading() {
        // Reached from ActiveListCommonFragment.showEmptyView, which makes the same two calls on
        // its own refresh layout.
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    public void startLoading() {
        // Reached from ActiveListCommonFragment.lazyLoad once that child's view has been created.
        binding.refresh.s();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationResult(Event.LocationSucessEvent event) {
        // Non-forced events, and forced events without a location, leave the previous adCode
        // untouched.
        if (event.isForced()) {
            if (event.getLocation() != null) {
                adCode=event.getLocation().getAdCode();
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Carousel adapter that gives each page a full-size, center-cropped ImageView and loads the
     * banner's pictures URL into it.
     */
    private static class BannerTopAdapter extends BannerAdapter<BannerBean, BannerTopAdapter.BannerViewHolder> {

        public BannerTopAdapter(List<BannerBean> datas) {
            super(datas);
        }

        @Override
        public void onBindView(BannerViewHolder holder, BannerBean data, int position, int size) {
            ImageLoaderHelper.getInstance().loadImage(data.getPictures(), holder.imageView);
        }

        //创建ViewHolder，可以用viewType这个字段来区分不同的ViewHolder
        @Override
        public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new BannerViewHolder(imageView);
        }

        static class BannerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            BannerViewHolder(@NonNull ImageView view) {
                super(view);
                this.imageView = view;
            }
        }
    }
    @OnClick({R.id.btnActive, R.id.btnBuy,R.id.btnNewUser, R.id.btnDiscount})
    public void onClick(View v) {
        // Maps each shortcut button to its screen; only btnActive passes data, the current adCode,
        // which may still be null.
        switch (v.getId()) {
            case R.id.btnActive:
                startActivity(ServiceProviderActivity.newIntent(activity,adCode));
                break;
            case R.id.btnBuy:
                openActivity(DiscountPkgActivity.class);
                break;
            case R.id.btnNewUser:
                openActivity(NewUserWelfareActivity.class);
                break;
            case R.id.btnDiscount:
                openActivity(LimitedTimeDiscountActivity.class);
                break;

        }
    }

    @Override
    protected ActiveHomeFragmentContract.Presenter createPresenter() {
        return new ActiveHomeFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the pager before the refresh listener is attached, so onRefresh always finds the
        // fragments list filled.
        initViewPager();
        binding.refresh.J(false);
        binding.refresh.setOnRefreshListener(this);
    }
}
