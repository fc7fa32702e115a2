/*
 * Shows a vertically paged list of low-price charging stations for the located or chosen district,
 * with an area picker and a share button. Location results arrive through the host MainActivity's
 * locationLiveData. The first successful result fills the coordinate, area code and city fields
 * and calls loadStations, which asks the presenter for the ranking. The presenter replies through
 * showLowPriceStations, finishLoading, showAreaCodes, shareLowPrice or showShareDataError.
 * currentStation follows the visible banner page and is the station used for sharing, while the
 * data sender singletons record refreshes, card views, clicks and shares.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.resp.AreaCodeListBean;
import com.pelmelin.cdm.api.resp.StationBean;
import com.pelmelin.cdm.app.mvp.contracts.LowPriceRankFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.LowPriceRankFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.adapters.LowPriceBannerStationContentAdapter;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentLowPriceRankBinding;
import com.pelmelin.cdm.dialogs.BottomAreaWheelDialog;
import com.pelmelin.cdm.utils.AppShareLink;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.WXHelper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.LowPriceDataSender;
import com.pelmelin.cdm.utils.data.ShareDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 低价榜
 */
public class LowPriceRankFragment extends BaseMvpFragment<LowPriceRankFragmentContract.Presenter, FragmentLowPriceRankBinding>
        implements LowPriceRankFragmentContract.View, OnRefreshListener {
    /**
     * Last successful location result; it stays null until handleLocationResult sees a success,
     * and while it is null navigation does nothing and detail pages get no start name.
     */
    private AMapLocation location;
    /**
     * Coordinates are kept as strings and go straight into presenter requests, share links and
     * detail intents; an empty value makes loading, sharing and banner clicks stop early.
     */
    private String longitude;
    private String latitude;
    /**
     * Starts as the location result's adCode and is replaced by the district code picked in the
     * area dialog; once it is non-empty, later location results are ignored.
     */
    private String areaCode;
    private String cityName;
    /**
     * Station on the visible banner page: set to the first item on each load, updated on page
     * change and cleared to null by an empty result.
     */
    private StationBean currentStation;
    private LowPriceBannerStationContentAdapter stationAdapter = new LowPriceBannerStationContentAdapter(new ArrayList<>());
    // 按编码缓存的区域列表
    private Map<String, List<AreaCodeListBean>> areaCodeCache = new HashMap<>();
    /**
     * True after the user picks a district and false after a location result is applied;
     * showLowPriceStations reports its negation, meaning the list came from automatic location.
     */
    private boolean areaManuallySelected = false;
    private NavigationHelper navigationHelper;

    @Override
    protected LowPriceRankFragmentContract.Presenter createPresenter() {
        return new LowPriceRankFragmentPresenter();
    }

    /**
     * 监听页面刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh and the autoRefresh call in loadStations both arrive here, and the
        // refresh branch of loadStations always calls the presenter directly.
        loadStations(true);
    }

    @Override
    public void finishLoading() {
        // Both indicators are ended because either may be running when a request finishes or the
        // page stops.
        binding.refresh.finishRefresh();
        binding.refresh.finishLoadMore();
    }

    @Override
    public void showAreaCodes(String cityCode, List<AreaCodeListBean> list) {
        // The list is cached under the code it was requested with, which onClick passes as the
        // current areaCode, so a second tap on the same code opens the dialog without a request.
        areaCodeCache.put(cityCode, list);
        showAreaDialog(list);
    }

    @OnClick({R.id.flArea, R.id.btnShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flArea:
                // cityName is the prefix of the area label and areaCode is the request key; both
                // come from a location result, so the picker cannot open before one arrives.
                if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(cityName)) {
                    getToast().show("查询失败,请重试");
                    return;
                }
                if (areaCodeCache.get(areaCode) != null) {
                    showAreaDialog(areaCodeCache.get(areaCode));
                } else {
                    // 请求该城市下的区域列表
                    presenter.requestCounties(areaCode);
                }
                break;
            case R.id.btnShare:
                // The share link is built from the coordinates and area code, so all three must be
                // present before the share data is requested.
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(areaCode)) {
                    getToast().show("获取位置信息失败,请稍后重试");
                    return;
                }
                // 获取当前显示的充电站id
                if (currentStation == null) {
                    getToast().show("获取数据失败,请重试");
                    return;
                }
                // shareLowPrice runs when the presenter answers and reads currentStation at that
                // moment, so the share uses the station visible then.
                presenter.requestPeakValley(currentStation.getStationId(), currentStation.getPlatformAccount(), currentStation.getAppCode());
        }
    }

    /**
     * 获取加载目标View
     *
     * @return Return the load target view
     */
    @Override
    public View getLoadTargetView() {
        // loadService shows its loading, empty and retry callbacks over the banner container.
        return binding.flBanner;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Placeholder label until handleLocationResult sets the real area name.
        binding.tvArea.setText("暂无位置信息");
        binding.refresh.setEnableLoadMore(false);
        binding.refresh.setOnRefreshListener(this);
        setupBanner();
        navigationHelper = new NavigationHelper();
        // Observation uses getViewLifecycleOwner, so it is registered here, once the view exists.
        observeLocation();

    }

    @Override
    protected void onPageEnter(boolean isAutoScrollCallback) {
        super.onPageEnter(isAutoScrollCallback);
        // For the automatic-scroll case a load always runs, and the spinner is shown only while
        // location data is missing. For other entries a load runs only when the banner is empty,
        // so returning to a filled page keeps its data.
        if (isAutoScrollCallback) {
            if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(areaCode)) {
                loadService.showCallback(ProgressLoadingCallback.class);
            }
            loadStations(false);
        } else {
            if (stationAdapter.getItemCount() == 0) {
                loadService.showCallback(ProgressLoadingCallback.class);
                loadStations(false);
            }
        }

        Timber.d("页面进入%s", getClass().getSimpleName());
        // Paired with onPageEnd in onPause so the analytics page duration spans entry to pause.
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }


    @Override
    public void onRetry(View v) {
        super.onRetry(v);
        // Retry shows the spinner again and repeats a non-refresh load.
        loadService.showCallback(ProgressLoadingCallback.class);
        loadStations(false);
    }

    /**
     * @param stationBeans 加载成功时获得的信息
     */
    @Override
    public void showLowPriceStations(List<StationBean> stationBeans) {
        // 上报刷新事件
        LowPriceDataSender.getInstance().sendStationRefresh(!areaManuallySelected, binding.tvArea.getText().toString().trim());
        // 清除之前的记录
        LowPriceDataSender.getInstance().clearRecords();
        // Navigation records of both the low-price and the detail type are cleared on every
        // result, including an empty one.
        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.LOWPRICE);
        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.DETAIL);

        // A null or empty list clears the banner and currentStation, so a later share tap shows
        // the data error toast instead of requesting.
        if (stationBeans == null || stationBeans.isEmpty()) {
            currentStation = null;
            binding.bannerContent.setDatas(new ArrayList<>());
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        // The first station is taken as the visible one and reported as viewed; later pages are
        // reported from onPageSelected.
        currentStation = stationBeans.get(0);
        binding.bannerContent.setDatas(stationBeans);
        LowPriceDataSender.getInstance().sendStationCardScan(currentStation.getStationInfoId(),
                currentStation.getStationName());
        loadService.showSuccess();
    }

    @Override
    public void onPause() {
        super.onPause();
        Timber.d("页面离开%s", getClass().getSimpleName());
        // Ends the page-duration statistic started in onPageEnter.
        MobclickAgent.onPageEnd(getClass().getSimpleName());

    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any running refresh or load-more animation when the fragment is no longer visible.
        finishLoading();
    }

    /**
     * @param data 分享标题前缀
     *             <p>
     *             请求分享数据回调
     *             埋点-分享动作上报埋点
     */
    @Override
    public void shareLowPrice(String data) {
        // The mini program path carries the coordinates and area code of the current list.
        String path = AppShareLink.buildPriceListLink(longitude, latitude, areaCode);
        String fee;
        // A minimum fee of 0 counts as absent and the comprehensive discount fee is shown instead,
        // e.g. minFee 0 and discount fee 0.8 give "0.8元/度".
        if (currentStation.getMinFee() == 0) {
            fee = currentStation.getCompreDiscountFee() + "元/度";
        } else {
            fee = currentStation.getMinFee() + "元/度";
        }
        String image = currentStation.getFront();
        // The image-processing suffix is appended only when a front image exists; an empty value
        // is passed unchanged.
        if (!TextUtils.isEmpty(currentStation.getFront())) {
            image = currentStation.getFront() + "/resize,w_800/auto-orient,0/format,jpg";
        }
        // 分享标题
        String shareTitle = String.format("%s低至%s,%s附近充电站低价排行榜", data, fee, currentStation.getAreaName());
        WXHelper.Companion.shareMiniProgram("<MINI_PROGRAM_ID>", path, shareTitle, shareTitle, image);
        // 记录分享动作埋点
        ShareDataSender.getInstance().shareLowPrice();
    }

    @Override
    public void showShareDataError() {
        getToast().show("获取分享数据失败,请重试");
    }


    private void setupBanner() {
        // Corner radius is 10dp either way; API 21 and above use setBannerRound2, older versions
        // setBannerRound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContent.setBannerRound2(SizeUtils.dp2px(10));
        } else {
            binding.bannerContent.setBannerRound(SizeUtils.dp2px(10));
        }
        binding.bannerContent.setUserInputEnabled(true);
        // 停止自动轮播
        binding.bannerContent.isAutoLoop(false);
        // 纵向
        binding.bannerContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.bannerContent.setPageTransformer(new ScaleInTransformer());
        // Child-view taps go to openNavigation, which only acts on the distance view.
        stationAdapter.setChildClickListener((view, data) -> openNavigation(view, data));

        binding.bannerContent.setAdapter(stationAdapter);
        // Taps on the whole card open the station detail page.
        binding.bannerContent.setOnBannerListener((data, position) -> onBannerStationClick(data, position));

        binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentStation in step with the swiped-to page and records each page shown
                // as a card view.
                currentStation = (StationBean) binding.bannerContent.getAdapter().getData(position);
                LowPriceDataSender.getInstance().sendStationCardScan(currentStation.getStationInfoId(),
                        currentStation.getStationName());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 子view点击：点击距离时发起导航
     *
     * @param view
     * @param stationBean
     */
    private void openNavigation(View view, StationBean stationBean) {
        // Only the distance text starts navigation; other child ids are ignored.
        switch (view.getId()) {
            case R.id.tvDistance:
                // Any exception thrown while building the points or starting navigation is caught
                // and dropped, so the tap just has no effect.
                try {
                    // Without a location result there is no start point, so nothing happens.
                    if (location == null) {
                        return;
                    }
                    String name;
                    // The AOI name is preferred and the address is the fallback;
                    // onBannerStationClick uses the same rule.
                    if (TextUtils.isEmpty(location.getAoiName())) {
                        name = location.getAddress();
                    } else {
                        name = location.getAoiName();
                    }
                    // LatLng takes latitude first, then longitude, for both the user and the
                    // station.
                    Poi start = new Poi(name, new LatLng(location.getLatitude(), location.getLongitude()), null);
                    Poi end = new Poi(stationBean.getAddress(), new LatLng(stationBean.getStationLat(), stationBean.getStationLng()), null);
                    NavigationHelper.NavEndPageParams params = new NavigationHelper.NavEndPageParams();
                    params.setCityCode(areaCode);
                    params.setNavName(name);
                    params.setStationInfoId(stationBean.getStationInfoId());
                    params.setCurrentLat(latitude);
                    params.setCurrentLng(longitude);
                    navigationHelper.startNavigation(activity, CommonDataSender.NavEventType.LOWPRICE,
                            stationBean.getStationInfoId(), stationBean.getStationName(), start, end, params,
                            null);
                } catch (Exception ignored) {
                }
                break;
        }
    }

    private void onBannerStationClick(Object data, int position) {
        StationBean stationBean = ((StationBean) data);
        // The detail page needs the coordinates, so taps before a location result are ignored;
        // navName stays null if there is no location object.
        if (stationBean == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }
        String navName = null;
        if (location != null) {
            if (TextUtils.isEmpty(location.getAoiName())) {
                navName = location.getAddress();
            } else {
                navName = location.getAoiName();
            }
        }
        // 发送详情点击页面事件
        LowPriceDataSender.getInstance().sendStationCardClick(stationBean.getStationInfoId(),
                stationBean.getStationName());
        // 跳转到电站详情页面的时候记录当前位置信息
        startActivity(StationDetailActivity.createIntent(activity, "低价榜", areaCode,
                navName, stationBean.getStationInfoId(), longitude, latitude, null));
    }

    private void handleLocationResult(LocationParams locationParams) {
        if (locationParams.getType() == APPTYPE.LOCATION_TYPE.SUCCESS) {
            // Once areaCode is set, by an earlier result or a manual pick, later successful
            // results are ignored, so the chosen area and its list stay in place.
            if (!TextUtils.isEmpty(areaCode)) {
                return;
            }
            location = locationParams.getAMapLocation();
            // A district that does not start with the city name is prefixed with it, e.g. city
            // "C市" and district "D区" give "C市D区"; a district already starting with the city is
            // shown alone.
            if (locationParams.getAMapLocation().getDistrict() != null) {
                if (!locationParams.getAMapLocation().getDistrict()
                        .startsWith(locationParams.getAMapLocation().getCity())) {
                    binding.tvArea.setText(locationParams.getAMapLocation().getCity() + locationParams.getAMapLocation().getDistrict());
                } else {
                    binding.tvArea.setText(locationParams.getAMapLocation().getDistrict());
                }
            } else {
                // The district is null on this branch, so only the city name is shown.
                binding.tvArea.setText(locationParams.getAMapLocation().getCity());
            }
            longitude = String.valueOf(locationParams.getAMapLocation().getLongitude());
            latitude = String.valueOf(locationParams.getAMapLocation().getLatitude());
            areaCode = String.valueOf(locationParams.getAMapLocation().getAdCode());
            cityName = String.valueOf(locationParams.getAMapLocation().getCity());
            // A location-based list is reported as automatic in the next refresh event.
            areaManuallySelected = false;
            loadStations(false);
        } else if (locationParams.getType() == APPTYPE.LOCATION_TYPE.ERROR) {
            // An error only changes the label when no area has ever been set; existing data stays.
            if (TextUtils.isEmpty(areaCode)) {
                binding.tvArea.setText("暂无位置信息");
            }
        }
    }

    private void showEmptyState() {
        // Posted by loadStations with a one-second delay when location data is missing.
        loadService.showCallback(EmptyCallback.class);
    }

    /**
     * 监听定位结果
     */
    @SuppressLint("SetTextI18n")
    private void observeLocation() {
        // 监听定位信息结果
        ((MainActivity) activity).locationLiveData.observe(getViewLifecycleOwner(), locationParams -> {
            // Every emitted result, success or error, is handled; handleLocationResult decides
            // whether it is used.
            handleLocationResult(locationParams);
        });
    }

    /**
     * 加载站点信息
     *
     * @param refresh
     */
    private void loadStations(boolean refresh) {
        // Without coordinates or an area code no request is made: the refresh indicators stop now
        // and the empty state appears one second later.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(areaCode)) {
            // The no-argument Handler posts to the looper of the calling thread.
            new Handler().postDelayed(this::showEmptyState, 1000);
            finishLoading();
        } else {
            if (stationAdapter != null && stationAdapter.getItemCount() <= 0 && !refresh) {
                // First load into an empty banner calls the presenter directly with true as its
                // last argument.
                presenter.requestLowPriceRank(longitude, latitude, areaCode, true);
            } else {
                if (refresh) {
                    presenter.requestLowPriceRank(longitude, latitude, areaCode, false);
                } else {
                    // A non-refresh load with items already shown starts the refresh layout's
                    // automatic refresh, which shows the header and leads to onRefresh and the
                    // refresh branch.
                    binding.refresh.autoRefresh();
                }
            }
        }
    }

    private boolean onAreaSelected(AreaCodeListBean bean, int position) {
        areaCode = bean.getAreaCode();
        // The label is the city name followed by the district name with full-width spaces removed.
        binding.tvArea.setText(cityName + bean.getName().replace("　", ""));
        loadStations(false);
        // The flag is read by showLowPriceStations when it reports the refresh event.
        areaManuallySelected = true;
        return true;
    }


    @SuppressLint("SetTextI18n")
    private void showAreaDialog(List<AreaCodeListBean> list) {
        // 选定上次定位或者选择的区域为默认
        int defaultIndex = 0;
        // The default index is 0 unless the current areaCode matches an entry, e.g. a code equal
        // to the third entry's gives index 2.
        if (!TextUtils.isEmpty(areaCode)) {
            for (int i = 0; i < list.size(); i++) {
                if (areaCode.equals(list.get(i).getAreaCode())) {
                    defaultIndex = i;
                    break;
                }
            }
        }
        BottomAreaWheelDialog bottomAreaWheelDialog = BottomAreaWheelDialog.newInstance(defaultIndex, cityName, list)
                .setCallback((areaCodeListBean, i) -> onAreaSelected(areaCodeListBean, i));
        // The dialog is shown through the child fragment manager, and its callback calls
        // onAreaSelected.
        bottomAreaWheelDialog.show(getChildFragmentManager(), "cityAreaDialog");
    }
}
