/*
 * Shows a vertical banner of low-priced charging stations near the user, lets the user pick a
 * district, and shares the visible station as a WeChat mini program. Location arrives as an
 * EventBus LocationSucessEvent, which sets longitude, latitude, areaCode and cityName. Every load
 * goes through loadStations, which only shows the empty state until all three of longitude,
 * latitude and areaCode are set. The presenter answers through showStations, showAreaCodes,
 * showCityName and showNoData, and selectedStation follows the banner page so that sharing acts on
 * the visible station.
 */
package com.caldano.android.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caldano.android.R;
import com.caldano.android.api.resp.AreaCodeListBean;
import com.caldano.android.api.resp.StationBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.LowPriceRankFragmentContract;
import com.caldano.android.app.mvp.presenters.LowPriceRankFragmentPresenter;
import com.caldano.android.app.ui.activities.StationDetailActivity;
import com.caldano.android.app.ui.activities.VRShowActivity;
import com.caldano.android.app.ui.adapters.LowPriceBannerStationContentAdapter;
import com.caldano.android.databinding.FragmentLowPriceRankBinding;
import com.caldano.android.dialogs.BottomAreaWheelDialog;
import com.caldano.android.utils.WeChatHelper;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.ui.dialog.i.IDialog;
import com.caldano.framework.common.util.paging.callback.EmptyCallback;
import com.caldano.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 低价排行榜Fragment
 */
public class LowPriceRankFragment
        extends BaseMvpFragment<LowPriceRankFragmentContract.Presenter, FragmentLowPriceRankBinding>
        implements LowPriceRankFragmentContract.View, OnRefreshListener {
    /**
     * Created with the field so that loadStations can check its item count even before initBanner
     * attaches it to the banner.
     */
    private LowPriceBannerStationContentAdapter bannerAdapter = new LowPriceBannerStationContentAdapter(new ArrayList<>());
    /**
     * Filled by showAreaCodes under the code it receives. onClick looks lists up by the current
     * areaCode, so after a district is chosen the list is requested again unless that code is
     * cached too.
     */
    private Map<String, List<AreaCodeListBean>> areaCodesCache = new HashMap<>();
    /**
     * Administrative code used for station queries; it is set by the location event and replaced
     * by the district chosen in the dialog.
     */
    private String areaCode;
    private String cityName;
    /**
     * Coordinates are kept as strings and passed as text to the presenter, the share URL and the
     * detail screen; empty means no location yet.
     */
    private String latitude;
    private String longitude;
    private IDialog shareDialog;
    /**
     * Station on the visible banner page. It is null after an empty result, which makes the share
     * button show an error toast.
     */
    private StationBean selectedStation;
    /**
     * Always two decimals, for example 1.5 is formatted as "1.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("0.00");

    /**
     * 显示行政区划选择弹窗
     *
     * @param areaCodes 行政区划数据列表
     */
    @SuppressLint("SetTextI18n")
    private void showAreaDialog(List<AreaCodeListBean> areaCodes) {
        // Falls back to index 0 when areaCode is empty or not in the list, so the wheel opens on a
        // valid entry.
        int checkIndex = 0;
        if (!TextUtils.isEmpty(areaCode)) {
            for (int i = 0; i < areaCodes.size(); i++) {
                if (areaCode.equals(areaCodes.get(i).getAreaCode())) {
                    checkIndex = i;
                    break;
                }
            }
        }

        BottomAreaWheelDialog dialog = BottomAreaWheelDialog.newInstance(checkIndex, cityName, areaCodes);
        dialog.setCallback((item, position) -> {
            areaCode = item.getAreaCode();
            // The label is the city name followed by the district name, with any ideographic
            // spaces (U+3000) removed.
            binding.tvArea.setText(cityName + item.getName().replace("\u3000", ""));
            // This is not forced. If the banner already holds stations, loadStations starts the
            // pull-down refresh, whose listener sends the request for the chosen district.
            loadStations(false);
            return true;
        });
        dialog.show(getChildFragmentManager(), "cityAreaDialog");
    }


    private void initBanner() {
        // Lollipop and later use setBannerRound2, and older versions use setBannerRound, each with
        // the same radius value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContent.setBannerRound2(SizeUtils.a(10));
        } else {
            binding.bannerContent.setBannerRound(SizeUtils.a(10));
        }
        binding.bannerContent.setUserInputEnabled(true);
        //       不自动轮播
        binding.bannerContent.isAutoLoop(false);
        binding.bannerContent.setOrientation(1);
        binding.bannerContent.setPageTransformer(new ScaleInTransformer());
        bannerAdapter.setChildClick((view, objectBean) -> {
            switch (view.getId()) {
                case R.id.tvDistance://导航
                    // The route ends at the station's address and coordinates; no start point is
                    // given, and the driving route page is opened.
                    Poi end = new Poi(objectBean.getAddress(), new LatLng(objectBean.getStationLat(), objectBean.getStationLng()), null);
                    AmapNaviParams params = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    params.setUseInnerVoice(true);
                    params.setShowExitNaviDialog(true);
                    AmapNaviPage.getInstance().showRouteActivity(activity, params, null);
                    break;
                case R.id.ivCover:
                    // Stations without a VR address ignore taps on the cover.
                    if (objectBean == null || TextUtils.isEmpty(objectBean.getVr())) return;
                    startActivity(VRShowActivity.createVrIntent(activity, objectBean.getVr()));
                    break;
            }
        });
        binding.bannerContent.setAdapter(bannerAdapter);
        binding.bannerContent.setOnBannerListener((data, position) -> {
            StationBean station = (StationBean) data;
            if (station == null) return;
            // The detail screen needs the user's coordinates, so banner taps are ignored until a
            // location has arrived.
            if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return;
            startActivity(StationDetailActivity.newIntent(activity, station.getStationInfoId(), longitude, latitude, null));
        });
        binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedStation matched to the visible page, so sharing uses the station
                // the user is looking at.
                selectedStation = (StationBean) binding.bannerContent.getAdapter().getData(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 查询站点列表
     *
     * @param isForce 是否强制刷新
     */
    private void loadStations(boolean isForce) {
        // Without a full location no request is made: the empty state appears after a one-second
        // delay and hideLoading is called at once.
        if (TextUtils.isEmpty(longitude)
                || TextUtils.isEmpty(latitude)
                || TextUtils.isEmpty(areaCode)) {
            new Handler().postDelayed(() -> {
                loadService.showCallback(EmptyCallback.class);
            }, 1000);
            hideLoading();
            return;
        }
        // Three cases. An empty banner without force requests with true; a forced call from
        // onRefresh requests with false; a filled banner without force goes to the refresh layout.
        // For example, the first load after location has an empty banner and isForce false, so it
        // takes the first branch.
        if (bannerAdapter != null && bannerAdapter.getItemCount() <= 0 && !isForce) {
            presenter.loadLowPriceStations(longitude, latitude, areaCode, true);
        } else if (isForce) {
            presenter.loadLowPriceStations(longitude, latitude, areaCode, false);
        } else {
            binding.refresh.s();
        }
    }

    /**
     * 刷新事件
     */
    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Forced, so the request is sent even when the banner already holds stations.
        loadStations(true);
    }

    /**
     * 生成当前站点的分享内容并分享
     *
     * @param cityName 城市名称
     */
    @Override
    public void showCityName(String cityName) {
        String pagePath = WeChatHelper.getPricelistUrl(longitude, latitude, areaCode);
        // Uses getMinFee unless it is 0, then getCompreDiscountFee. For example, minFee 0 and
        // discount fee 0.8 give "0.80元/度".
        String salePriceStr = priceFormat.format(selectedStation.getMinFee() == 0 ? selectedStation.getCompreDiscountFee() : selectedStation.getMinFee()) + "元/度";
        String coverUrl = selectedStation.getFront();
        if (!TextUtils.isEmpty(selectedStation.getFront())) {
            // The image-processing suffix is added only when a cover URL exists; an empty cover is
            // passed on unchanged.
            coverUrl += "/auto-orient,0/quality,q_50/format,jpg";
        }
        // The same text is used as both title and description: city, price and the selected
        // station's area name.
        String title = String.format("%s低至%s,%s附近充电站低价排行榜",
                cityName,
                salePriceStr,
                selectedStation.getAreaName());
        WeChatHelper.shareMiniProgram(pagePath, coverUrl, title, title, shareDialog);
    }

    /**
     * 获取分享数据失败
     */
    @Override
    public void showNoData() {
        getToast().show("获取分享数据失败,请重试");
    }

    @Override
    public void hideLoading() {
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    public View getLoadTargetView() {
        // Returns the banner container as the view the load states are attached to.
        return binding.flBanner;
    }

    /**
     * 加载当前页面数据
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    protected void lazyLoad(boolean isVisibleToUser) {
        super.lazyLoad(isVisibleToUser);
        // When visible, the progress state shows only while the location is incomplete. When
        // hidden, a banner that already has items skips loading entirely, and otherwise progress
        // is shown. Both paths then call loadStations(false).
        if (isVisibleToUser) {
            if (TextUtils.isEmpty(longitude)
                    || TextUtils.isEmpty(latitude)
                    || TextUtils.isEmpty(areaCode)) {
                loadService.showCallback(ProgressLoadingCallback.class);
            }
        } else {
            if (bannerAdapter.getItemCount() != 0) return;
            loadService.showCallback(ProgressLoadingCallback.class);
        }
        loadStations(false);
    }

    /**
     * 定位结果回调
     */
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationResult(Event.LocationSucessEvent event) {
        // Only forced events that carry a location update the fields. Any other event just sets
        // the no-location label and keeps the earlier coordinates.
        if (event.isForced() && event.getLocation() != null) {
            if (event.getLocation().getDistrict() != null) {
                // If the district text already starts with the city name, it is shown alone so the
                // city is not repeated; otherwise city and district are joined.
                if (event.getLocation().getDistrict().startsWith(event.getLocation().getCity())) {
                    binding.tvArea.setText(event.getLocation().getDistrict());
                } else {
                    binding.tvArea.setText(event.getLocation().getCity() + event.getLocation().getDistrict());
                }
            } else {
                binding.tvArea.setText(event.getLocation().getCity());
            }
            this.longitude = String.valueOf(event.getLocation().getLongitude());
            this.latitude = String.valueOf(event.getLocation().getLatitude());
            // Replaces any district picked earlier in the dialog with the located code.
            this.areaCode = String.valueOf(event.getLocation().getAdCode());
            this.cityName = String.valueOf(event.getLocation().getCity());
            loadStations(false);
        } else {
            this.binding.tvArea.setText("暂无位置信息");
        }
    }

    @Override
    public void onLoadRetry(View view) {
        super.onLoadRetry(view);
        // Shows progress before retrying with the same unforced load.
        loadService.showCallback(ProgressLoadingCallback.class);
        loadStations(false);
    }


    @Override
    protected LowPriceRankFragmentContract.Presenter createPresenter() {
        return new LowPriceRankFragmentPresenter();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @OnClick({R.id.flArea, R.id.btnShare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.flArea://选择地区
                // The district dialog needs both the current code and the city name for its wheel
                // title and the area label.
                if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(cityName)) {
                    getToast().show("查询失败,请重试");
                    return;
                }
                // A cached list opens the dialog at once; otherwise the presenter loads it and the
                // reply arrives in showAreaCodes.
                if (areaCodesCache.get(areaCode) != null) {
                    showAreaDialog(areaCodesCache.get(areaCode));
                } else {
                    presenter.loadAreaCodes(areaCode);
                }
                break;
            case R.id.btnShare:// 分享
                if (TextUtils.isEmpty(this.longitude)
                        || TextUtils.isEmpty(this.latitude)
                        || TextUtils.isEmpty(this.areaCode)) {
                    getToast().show("获取位置信息失败,请稍后重试");
                    return;
                }
                if (selectedStation == null) {
                    getToast().show("获取数据失败,请重试");
                    return;
                }
                // Only the selected station's id, platform account and app code are sent.
                // showCityName then builds the share from selectedStation again, and showNoData
                // reports failure.
                presenter.filterStations(this.selectedStation.getStationId(), this.selectedStation.getPlatformAccount(), this.selectedStation.getAppCode());
                break;
        }
    }


    @Override
    public void onViewCreated(@androidx.annotation.NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts with the no-location label until a location event arrives.
        binding.tvArea.setText("暂无位置信息");
        this.binding.refresh.J(false);
        this.binding.refresh.M(this);
        initBanner();
        // Created once here and passed to every share call in showCityName.
        shareDialog = dialogHelper.createDialog(activity);
    }

    @Override
    public void showAreaCodes(String code, List<AreaCodeListBean> list) {
        this.areaCodesCache.put(code, list);
        // Caching before showing means reopening the dialog for the same code needs no new
        // request.
        showAreaDialog(list);
    }

    @Override
    public void showStations(List<StationBean> stations) {
        if (stations == null || stations.isEmpty()) {
            // A null or empty result clears the banner and selectedStation, so sharing reports an
            // error until stations arrive.
            selectedStation = null;
            this.binding.bannerContent.setDatas(new ArrayList<>());
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        // Selects the first station, so sharing works before the user changes page.
        selectedStation = stations.get(0);
        this.binding.bannerContent.setDatas(stations);
        loadService.showSuccess();
    }


}
