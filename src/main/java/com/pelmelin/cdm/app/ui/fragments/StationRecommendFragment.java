/*
 * Shows a vertical card carousel of recommended stations for one position. That position comes
 * either from the host MainActivity's location LiveData or from a location picked through an event
 * bus event, and both sources write the same coordinate and area code fields. loadStationList
 * sends those fields to the presenter, which answers through showRecommendStations or
 * hideRecommendLoading. Flags decide what a pull to refresh does: a picked location reloads
 * directly, while an automatic one locates again after each finished load. A ten minute timer
 * started on pause, together with a location-changed flag, makes the next return to the page
 * refresh automatically.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.StationRecommendFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.StationRecommendFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.adapters.BannerStationContentAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentStationRecommendBinding;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.RecommendStationDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class StationRecommendFragment extends BaseMvpFragment<StationRecommendFragmentContract.Presenter, FragmentStationRecommendBinding> implements StationRecommendFragmentContract.View, OnRefreshListener {

    /**
     * 轮播适配器
     */
    private BannerStationContentAdapter bannerAdapter;
    /**
     * 当前定位信息
     */
    private AMapLocation currentLocation;
    /**
     * 当前定位显示名
     */
    private String locationName = "暂无位置信息";

    /**
     * Set from firstEnter, so it is true only during the first page entry. When false,
     * loadStationList may tell the user to enable the location permission in settings.
     */
    private boolean locationPermissionEnabled = true;

    /**
     * Set by leaveTimer once ten minutes have passed since the page was paused, so the next
     * onPageEnter refreshes even if the position is unchanged. It is reset after each loaded
     * result.
     */
    private boolean timerExpired = false;
    /**
     * 是否手动定位刷新 true手动定位 false自动定位
     */
    private boolean manualLocation = false;
    /**
     * 刷新时是否需要重新定位
     */
    private boolean needLocationRequest = true;
    /**
     * 是否在当前页面
     */
    private boolean fragmentVisible = false;
    /**
     * 位置是否更新，需要重新加载函数
     */
    private boolean locationUpdated = false;
    /**
     * 定位工具类
     */
    private LocationUtils locationHelper = new LocationUtils();

    /**
     * These hold the user's located or picked position, not a station's: longitude and latitude as
     * strings, the area code and the city. An empty longitude, latitude or area code counts as
     * having no usable position.
     */
    private String stationLng,stationLat,areaCode,city;

    private NavigationHelper navigationHelper;

    /**
     * 离开页面计时器 超过十分钟后回到页面 不论定位是否变化 都需要重新刷新页面数据
     */
    private CountDownTimer leaveTimer = new CountDownTimer(1000 * 60 * 10, 1000) {

        // No per-second work is needed; only the end of the 600,000 ms (10 × 60 × 1000) countdown
        // matters.
        @Override
        public void onTick(long millisUntilFinished) {

        }

        /**
         * 定时器到时间了
         */
        @Override
        public void onFinish() {
            Timber.d("计时器停止->达到计时时间");
            timerExpired = true;
        }
    };

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected StationRecommendFragmentContract.Presenter createPresenter() {
        return new StationRecommendFragmentPresenter();
    }

    @Override
    public void hideRecommendLoading() {
        // Ends both the pull-to-refresh and the load-more indicators. It is used when the
        // presenter finishes and on the paths where no request is made, so the spinner does not
        // stay up.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    protected void onPageEnter(boolean firstEnter) {
        super.onPageEnter(firstEnter);
        locationPermissionEnabled = firstEnter;

        // Marks the page as visible so that a location result arriving now loads at once. The
        // leave timer is cancelled at the end of this method, so a return within ten minutes keeps
        // timerExpired false.
        fragmentVisible = true;

        if (firstEnter){
            // On first entry, an already known position (for example one picked before the page
            // was shown) loads directly; otherwise MainActivity is asked to locate.
            loadOrRequestLocation();
        }else {
            //如果不是首次进入 计时器到期或定位数据变化时刷新
            if (timerExpired || locationUpdated) {
                // autoRefresh goes through onRefresh, so the same manual/automatic rules pick
                // between loading and locating. After a location result needLocationRequest is
                // false, so it loads directly.
                binding.refresh.autoRefresh();
            }
        }
        //如果回来了 直接取消计时器
        leaveTimer.cancel();
        // The analytics page start pairs with the onPageEnd call in onPause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    private void loadOrRequestLocation(){
        // Any of longitude, latitude or area code being empty counts as no position.
        if (TextUtils.isEmpty(stationLng) || TextUtils.isEmpty(stationLat) || TextUtils.isEmpty(areaCode)) {
            requestLocation();
        } else {
            loadStationList();
        }
    }

    @Override
    protected void onPageLeave() {
        super.onPageLeave();
        //关闭下拉刷新
        binding.refresh.finishRefresh();
    }

    @Override
    public void onRetry(View view) {
        super.onRetry(view);
        // Retry shows the progress layout first, then follows the same path as a first entry.
        loadService.showCallback(ProgressLoadingCallback.class);
        loadOrRequestLocation();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a location result arriving while away only stores the position;
        // onPageEnter then refreshes because locationUpdated is set.
        fragmentVisible = false;
        //开启计时器
        Timber.d("计时器开始->离开页面");
        // start() begins a new ten minute countdown on every pause, and onPageEnter cancels it.
        leaveTimer.start();
        Timber.d("页面离开%s", getClass().getSimpleName());
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onSelectLocationEvent(Event.SelectLocationEvent event) {
        // Events without parameters are ignored and leave the current position unchanged.
        if (event == null || event.getParams() == null) {
            return;
        }
        CitySearchResultParams params = event.getParams();
        //如果是自动定位 需要刷新的时候 再次定位
        if (null != params) {
            // isLocation true means the pick is the automatic location, which sets both flags
            // false; a manual pick sets both true. A later refresh therefore reloads a manual pick
            // as is, while an automatic pick relocates after its first load.
            manualLocation = !params.isLocation();
            needLocationRequest = !params.isLocation();
            city = params.getCity();
            stationLng = params.getPoiLng();
            stationLat = params.getPoiLat();
            areaCode = params.getAdCode();
            locationName = params.getPoiName();
        }
        // Persists the picked area code and coordinates through AppLocationSaver; parseDouble
        // throws if either coordinate string is empty or not a number. The change flag set next
        // makes the following page entry refresh.
        AppLocationSaver.INSTANCE.saveAppLocation(areaCode,Double.parseDouble(stationLng),Double.parseDouble(stationLat));
        //如果位置有变化 需要重新请求数据
        locationUpdated = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Only pull to refresh is used, so the list is not paged.
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(this);
        // The adapter starts empty. Its item count later tells loadStationList and
        // showRecommendStations whether any cards were ever shown.
        bannerAdapter = new BannerStationContentAdapter(new ArrayList<>());
        initBanner();
        // The progress layout stays until a result, an empty state or a location failure replaces
        // it.
        loadService.showCallback(ProgressLoadingCallback.class);
        navigationHelper = new NavigationHelper();
        //观察定位数据
        observeLocation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //手动选择的位置直接加载 否则需要时重新定位
        if (manualLocation) {
            // A manually picked position is reloaded as is, without locating.
            loadStationList();
        } else {
            // For an automatic position, locate again when needLocationRequest is true (after any
            // finished load); otherwise use the fresh location result. Example: a location success
            // sets it false and the load that follows sets it true, so the next pull relocates.
            if (needLocationRequest) {
                requestLocation();
            } else {
                loadStationList();
            }
        }
    }

    @Override
    public void showRecommendStations(List<StationBean> recommendPositions) {
        // Resets every refresh trigger: the position change is consumed, the next automatic
        // refresh relocates, and any leave-timer expiry is cleared.
        locationUpdated = false;
        needLocationRequest = true;
        timerExpired = false;
        //场站推荐 刷新
        RecommendStationDataSender.getInstance().sendStationRefresh(!manualLocation,stationLng,stationLat);
        //清除场站信息收集
        RecommendStationDataSender.getInstance().clearRecords();
        //清除导航埋点
        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.RECOMMEND);
        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.DETAIL);
        //刷新数据 显示刷新数据
        if (timerExpired || bannerAdapter.getItemCount() > 0) {
            // Shown only when the adapter already holds cards, meaning new data replaced earlier
            // results. A first load into an empty adapter shows no toast.
            getToast().show("场站推荐已更新");
        }
        binding.bannerContent.setDatas(recommendPositions);
        //刷新时默认上报第一个场站的扫光
        if (!recommendPositions.isEmpty()) {
            //默认第一个 可以是刷新过后 也可以是默认第一次进入页面
            RecommendStationDataSender.getInstance().sendStationCardScan(recommendPositions.get(0).getStationInfoId(),recommendPositions.get(0).getStationName());
            loadService.showSuccess();
        } else {
            // An empty response shows the empty layout even if cards were shown before.
            loadService.showCallback(EmptyCallback.class);
        }
    }

    /**
     * 初始化轮播
     */
    private void initBanner() {
        // API level 21 and above use setBannerRound2 and older versions use setBannerRound, both
        // with a 10 dp radius.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //设置圆角像素
            binding.bannerContent.setBannerRound2(SizeUtils.dp2px(10));
        } else {
            //设置圆角像素
            binding.bannerContent.setBannerRound(SizeUtils.dp2px(10));
        }
        binding.bannerContent.setUserInputEnabled(true);
        binding.bannerContent.isAutoLoop(false);
        // Cards page vertically and only by hand, since auto loop is off; a scaling transformer
        // runs between pages.
        binding.bannerContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        //设置画廊效果
        binding.bannerContent.setPageTransformer(new ScaleInTransformer());
        //设置Item点击事件
        bannerAdapter.setChildClick((v, item) -> handleItemClick(v, item));
        binding.bannerContent.setAdapter(bannerAdapter);
        //设置条目点击事件
        binding.bannerContent.setOnBannerListener((data, position) -> openStationDetail(data, position));
        //页面切换监听
        binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Reports the selected card as viewed. Any exception, such as a failed cast or
                    // a missing position, is swallowed so paging continues.
                    StationBean stationBean = (StationBean) bannerAdapter.getData(position);
                    //用户扫光上报
                    RecommendStationDataSender.getInstance().sendStationCardScan(stationBean.getStationInfoId(), stationBean.getStationName());
                } catch (Exception e) {
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 处理点击该信息
     */
    private void handleItemClick(View v, StationBean item) {
        // Two child views are handled: the distance label starts navigation and the scroll-top
        // icon returns to the first card.
        int id = v.getId();
        if (id == R.id.tvDistance){
            try {
                //推荐页面路线规划按钮点击
                RecommendStationDataSender.getInstance().sendStationRoad(item.getStationInfoId(),item.getStationName());
                // The route click is reported before this check, so it is recorded even when there
                // is no location and nothing opens.
                if (currentLocation == null || TextUtils.isEmpty(stationLat) || TextUtils.isEmpty(stationLng)) {
                    return;
                }
                //打开导航 需要构建from此刻位置的Poi和目的地的Poi
                Poi from = new Poi(locationName, new LatLng(Double.parseDouble(stationLat), Double.parseDouble(stationLng)), null);
                // The start point is the current located or picked position with its display name;
                // the end is the station's own coordinates and address. Any exception from parsing
                // or navigation is swallowed by the surrounding catch.
                Poi to = new Poi(item.getAddress(), new LatLng(item.getStationLat(), item.getStationLng()), null);
                NavigationHelper.NavEndPageParams params = new NavigationHelper.NavEndPageParams();
                params.setCityCode(areaCode);
                params.setNavName(locationName);
                params.setStationInfoId(item.getStationInfoId());
                params.setCurrentLat(stationLat);
                params.setCurrentLng(stationLng);
                navigationHelper.startNavigation(activity, CommonDataSender.NavEventType.RECOMMEND, item.getStationInfoId(), item.getStationName(), from, to, params, null);
            } catch (Exception e) {
            }
        }else if (id == R.id.ivScorllTop){
            // Scrolls back to the first card with animation.
            binding.bannerContent.setCurrentItem(0,true);
        }
    }

    /**
     * 点击条目 打开详情
     */
    private void openStationDetail(Object item, int position) {
        StationBean stationBean = (StationBean) item;
        // A position is required because it is passed to the detail screen; clicks without one do
        // nothing.
        if (stationBean == null || TextUtils.isEmpty(stationLat) || TextUtils.isEmpty(stationLng)) {
            return;
        }
        //场站推荐点击
        RecommendStationDataSender.getInstance().sendStationCardClick(stationBean.getStationInfoId(),stationBean.getStationName());
        startActivity(StationDetailActivity.createIntent(activity,"推荐首页",areaCode,locationName,stationBean.getStationInfoId(),stationLng,stationLat,null));
    }


    /**
     * 观察位置变化
     */
    private void observeLocation() {
        ((MainActivity) activity).locationLiveData.observe(getViewLifecycleOwner(), params -> onLocationResult(params));
    }


    /**
     * 监听位置数据变化
     * 位置有刷新/无法获取位置
     */
    private void onLocationResult(LocationParams params) {
        //成功回调
        if (params.getType() == APPTYPE.LOCATION_TYPE.SUCCESS) {
            // A success overwrites any picked location: the position becomes automatic again, its
            // name comes from resolveLocationName, and the coordinates are stored as strings.
            currentLocation = params.getAMapLocation();
            manualLocation = false;
            locationName = resolveLocationName(params.getAMapLocation());
            stationLng = String.valueOf(params.getAMapLocation().getLongitude());
            stationLat = String.valueOf(params.getAMapLocation().getLatitude());
            areaCode = params.getAMapLocation().getAdCode();
            city = params.getAMapLocation().getCity();
            // Setting locationUpdated and clearing needLocationRequest let a hidden page load this
            // result on its next entry without locating again.
            locationUpdated = true;
            needLocationRequest = false;
            //判断当前是否在当前页面上 如果在 则直接加载数据 如果不在 定位数据准备完毕 等待进入页面时 自动刷新
            if (fragmentVisible) {
                loadStationList();
            }
            //失败回调
        } else if (params.getType() == APPTYPE.LOCATION_TYPE.ERROR) {
            //定位失败 且没有定位信息时 显示空布局
            if (currentLocation == null) {
                // With no earlier location result, the page falls back to the default name and the
                // empty layout; with one, the old cards stay on screen.
                locationName = "暂无位置信息";
                loadService.showCallback(EmptyCallback.class);
            }
            // Both failure types stop the refresh spinner that was started for the location
            // request.
            hideRecommendLoading();
            //定位权限被拒绝 没有定位信息时显示空布局
        } else if (params.getType() == APPTYPE.LOCATION_TYPE.PERMISSION_DENIED) {
            if (currentLocation == null) {
                loadService.showCallback(EmptyCallback.class);
            }
            hideRecommendLoading();
        }
    }


    /**
     * 解析定位地址名称
     */
    private String resolveLocationName(AMapLocation location) {
        // Name preference is POI name, then address, then city; a null location gives the default
        // text.
        if (location == null) {
            return "暂无位置信息";
        }
        if (TextUtils.isEmpty(location.getPoiName())) {
            if (TextUtils.isEmpty(location.getAddress())) {
                return location.getCity();
            } else {
                return location.getAddress();
            }
        } else {
            return location.getPoiName();
        }
    }

    /**
     * 加载场站列表
     */
    private void loadStationList() {
        // Without a usable position no request is made. With permission, a failure toast is shown;
        // without permission, a toast is shown only after the first entry, because
        // locationPermissionEnabled is true only then.
        if (TextUtils.isEmpty(stationLng) || TextUtils.isEmpty(stationLat) || TextUtils.isEmpty(areaCode)) {
            if (locationHelper.hasLocationPermission()) {
                getToast().show("获取位置信息失败,请手动选择或重新定位");
            } else {
                if (!locationPermissionEnabled) {
                    getToast().show("请先到设置中开启定位权限");
                }
            }
            //如果Banner当前还没有数据 需要显示空布局
            if (bannerAdapter.getItemCount() <= 0) {
                // Existing cards stay visible; only an empty carousel switches to the empty
                // layout.
                loadService.showCallback(EmptyCallback.class);
            }
            hideRecommendLoading();
            return;
        }
        // The presenter receives the position under the keys stationLng, stationLat and areaCode.
        HashMap<String, Object> map = new HashMap<>();
        map.put("stationLng", stationLng);
        map.put("stationLat", stationLat);
        map.put("areaCode", areaCode);
        //如果当前还没有数据 则需要显示加载中动画
        if (bannerAdapter != null && bannerAdapter.getItemCount() <= 0) {
            // true is passed only while the carousel is empty, for example on the first load; a
            // refresh over existing cards passes false.
            presenter.requestRecommendStations(map, true);
        } else {
            presenter.requestRecommendStations(map, false);
        }
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        //通过MainActivity发出定位请求
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).requestLocation(this, true);
        }
    }
}
