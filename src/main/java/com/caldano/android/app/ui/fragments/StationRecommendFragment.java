/*
 * Shows charging stations recommended around a point as a vertically swiped banner of cards, and
 * lets the user open a station, its VR view, turn-by-turn navigation or a tag filter. The point is
 * a longitude, latitude and area code held in fields. They are filled either by a location fix or
 * by the city search screen's result. loadStations sends them, plus the selected tag while
 * tagSelected is set, to the presenter. The presenter answers through showRecommendStations.
 * Several flags are shared between callbacks, so each reload path resets selectedTag and
 * tagSelected before fetching.
 */
package com.caldano.android.app.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationBean;
import com.caldano.android.app.events.Event;
import com.caldano.android.app.mvp.contracts.StationRecommendFragmentContract;
import com.caldano.android.app.mvp.presenters.StationRecommendFragmentPresenter;
import com.caldano.android.app.ui.activities.CityStationSearchActivity;
import com.caldano.android.app.ui.activities.PriceRuleActivity;
import com.caldano.android.app.ui.activities.StationDetailActivity;
import com.caldano.android.app.ui.activities.VRShowActivity;
import com.caldano.android.app.ui.adapters.BannerStationContentAdapter;
import com.caldano.android.databinding.FragmentStationRecommendBinding;
import com.caldano.android.utils.LocationUtil;
import com.caldano.android.utils.PostUtil;
import com.caldano.framework.base.BaseMvpFragment;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.paging.callback.EmptyCallback;
import com.caldano.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.caldano.framework.common.util.req.ReqCompat;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述: 充电站推荐fragment
 */
public class StationRecommendFragment extends BaseMvpFragment<StationRecommendFragmentContract.Presenter, FragmentStationRecommendBinding>
        implements StationRecommendFragmentContract.View, OnRefreshListener {

    /**
     * 当前显示区域的经度
     */
    private String stationLng;
    /**
     * Latitude of the current search point, kept as text; stationLng, stationLat and areaCode must
     * all be non-empty before any station request is sent.
     */
    private String stationLat;
    private BannerStationContentAdapter stationAdapter;
    /**
     * Tag chosen from a card's rule list; it is added to the request only while tagSelected is
     * also true.
     */
    private StationBean.CalculateTagListBean selectedTag;
    private String areaCode;
    private String cityName;
    private String locationText;
    private AMapLocation mCurrentLocation;
    /**
     * Set by a permission callback and read by loadStations to choose a toast when no coordinates
     * are available.
     */
    private boolean locationFailed = false;
    /**
     * Takes the visibility value passed to lazyLoad; loadStations uses it to decide whether to
     * show the location-settings toast.
     */
    private boolean locationPermitted = true;
    private LocationUtil locationUtil = new LocationUtil();
    /**
     * Set to true by a rule click and back to false by each result or reset path, so tag
     * parameters go only with the request that follows a click.
     */
    private boolean tagSelected = false;

    /**
     * Falls back from POI name to address to city, so a fix with no POI but an address yields the
     * address; it is stored as locationText for the search screen.
     */
    private String getLocationDisplayName(AMapLocation location) {
        if (location == null) {
            return "暂无位置信息";
        }
        if (TextUtils.isEmpty(location.getPoiName())) {
            if (TextUtils.isEmpty(location.getAddress())) {
                return location.getCity();
            }
            return location.getAddress();
        } else {
            return location.getPoiName();
        }
    }

    /**
     * Must run after stationAdapter is created, because it registers the adapter's click and rule
     * listeners.
     */
    private void initBanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.bannerContent.setBannerRound2(SizeUtils.a(10f));
        } else {
            binding.bannerContent.setBannerRound(SizeUtils.a(10f));
        }
        binding.bannerContent.setUserInputEnabled(true);
        binding.bannerContent.isAutoLoop(false);
        binding.bannerContent.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        binding.bannerContent.setPageTransformer(new ScaleInTransformer());
        stationAdapter.setChildClickListener((view, stationBean) -> {
            switch (view.getId()) {
                case R.id.ivCover:
                    // The VR screen opens only when the station has a non-empty VR value.
                    if (stationBean != null && !TextUtils.isEmpty(stationBean.getVr())) {
                        startActivity(VRShowActivity.createVrIntent(activity, stationBean.getVr()));
                    }
                    break;
                case R.id.tvDistance:
                    // Builds the navigation destination from the station's own address and
                    // coordinates; only the end point is given, and the route page opens in
                    // driving mode.
                    Poi end = new Poi(stationBean.getAddress(), new LatLng(stationBean.getStationLat(), stationBean.getStationLng()), null);
                    AmapNaviParams naviParams = new AmapNaviParams(null, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
                    naviParams.setUseInnerVoice(true);      //设置是否使用内置语音
                    naviParams.setShowExitNaviDialog(true); //设置退出导航后是否显示确认弹窗
                    AmapNaviPage.getInstance().showRouteActivity(activity, naviParams, null);
                    break;
            }
        });
        binding.bannerContent.setAdapter(stationAdapter);
        binding.bannerContent.setOnBannerListener((data, position) -> {
            StationBean stationBean = (StationBean) data;
            // The detail screen receives the current search point's coordinates, not the
            // station's, so it opens only when that point is known.
            if (stationBean == null || TextUtils.isEmpty(this.stationLat) || TextUtils.isEmpty(this.stationLng)) {
                return;
            }
            startActivity(StationDetailActivity.newIntent(activity, stationBean
                    .getStationInfoId(), stationLng, stationLat, null));
        });
        // Picking a tag marks it as selected and reloads, so the next request carries ActivityId
        // and isNegation.
        stationAdapter.setRuleClickListener(calculateTagListBean -> {
            selectedTag = calculateTagListBean;
            tagSelected = true;
            loadStations(false);
        });
        binding.bannerContent.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The location label is shown only on the first card.
                binding.tvLocation.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * With isFirst true (the refresh callback), the presenter is called with false. Otherwise, an
     * empty adapter makes it call the presenter with true. For example, right after the first
     * location fix the adapter is still empty, so loadRecommendStations(map, true) runs. With
     * cards already shown, it calls binding.refresh.s() instead.
     */
    private void loadStations(boolean isFirst) {
        if (!TextUtils.isEmpty(stationLng)
                && !TextUtils.isEmpty(stationLat)
                && !TextUtils.isEmpty(areaCode)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("stationLng", stationLng);
            map.put("stationLat", stationLat);
            map.put("areaCode", areaCode);
            if (selectedTag != null && tagSelected) {
                map.put("ActivityId", selectedTag.getActivityId());
                map.put("isNegation", selectedTag.isIsNegation());
            }
            if (stationAdapter != null && stationAdapter.getItemCount() <= 0 && !isFirst) {
                presenter.loadRecommendStations(map, true);
            } else if (!isFirst) {
                binding.refresh.s();
            } else {
                presenter.loadRecommendStations(map, false);
            }
        } else {
            // No coordinates: one toast at most, chosen failure first, then the empty placeholder,
            // and progress is hidden.
            if (locationFailed) {
                getToast().show("获取位置信息失败,请手动选择或重新定位");
            } else if (!locationPermitted) {
                getToast().show("请先到设置中开启定位权限");
            }
            PostUtil.showCallback(loadService, EmptyCallback.class);
            hideProgress();
        }
    }


    /**
     * Reuses coordinates already set by an earlier fix or a search result and only reloads; a new
     * fix is requested only when any of the three values is empty.
     */
    private void requestLocation() {
        if (TextUtils.isEmpty(stationLng)
                || TextUtils.isEmpty(stationLat)
                || TextUtils.isEmpty(areaCode)) {
            //定位
            locationUtil.requestLocationWithCallback(Integer.MAX_VALUE,
                    new LocationUtil.WrapperLocationListener() {
                        @Override
                        public void onLocationFailed() {
                            // Once a fix has succeeded, a later failure leaves the shown label and
                            // stations as they are.
                            if (mCurrentLocation == null) {
                                binding.tvLocation.setText("暂无位置信息");
                                PostUtil.showCallback(loadService, EmptyCallback.class);
                            }
                        }

                        @Override
                        public void onLocationSuccess(AMapLocation location) {
                            mCurrentLocation = location;
                            // Posts the new fix for other listeners before the fields are updated.
                            EventBus.getDefault().l(new Event.LocationSucessEvent(location, true));
                            showLocation(location);
                            stationLng = String.valueOf(location.getLongitude());
                            stationLat = String.valueOf(location.getLatitude());
                            areaCode = location.getAdCode();
                            cityName = location.getCity();
                            locationText = getLocationDisplayName(location);
                            // Clears the tag but not tagSelected, so an earlier pending rule click
                            // cannot add a stale filter; selectedTag is null.
                            selectedTag = null;
                            loadStations(false);

                        }

                        @Override
                        public void onLocationUnavailable() {
                            if (mCurrentLocation == null) {
                                binding.tvLocation.setText("暂无位置信息");
                                PostUtil.showCallback(loadService, EmptyCallback.class);
                            }
                        }
                    }, new PermissionUtils.SimpleCallback() {
                        @Override
                        public void a() {
                            // Marks location as failed so that loadStations shows the
                            // manual-selection toast.
                            locationFailed = true;
                        }

                        @Override
                        public void b() {
                            // Clears the failure flag and shows the empty state only when no fix
                            // has been obtained yet.
                            if (mCurrentLocation == null) {
                                locationFailed = false;
                                PostUtil.showCallback(loadService, EmptyCallback.class);
                            }
                        }
                    });
        } else {
            loadStations(false);
        }
    }

    @SuppressLint("SetTextI18n")
    private void showLocationText(String text) {
        // Cuts labels longer than eight characters, e.g. "ABCDEFGHIJ" becomes "ABCDEFGH...".
        if (text.length() > 8) {
            binding.tvLocation.setText(text.substring(0, 8) + "...");
        } else {
            binding.tvLocation.setText(text);
        }
    }

    private void showLocation(AMapLocation location) {
        if (location == null) {
            return;
        }
        // Same fallback order as getLocationDisplayName: POI name, then address, then city.
        String locationStr = TextUtils.isEmpty(location.getPoiName())
                ? TextUtils.isEmpty(location.getAddress())
                ? location.getCity() : location.getAddress() : location.getPoiName();
        showLocationText(locationStr);
    }

    @OnClick({R.id.tvLocation, R.id.btnMoreRules})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLocation:
                // Passes the current point and labels to the city search screen; on an OK result
                // all five fields are replaced with the returned extras.
                ReqCompat.startFromFragment(this, CityStationSearchActivity.createIntent(activity, stationLng, stationLat,
                        cityName, locationText, areaCode), (code, data) -> {
                    if (code == Activity.RESULT_OK && data != null) {
                        String city = data.getStringExtra("cityName");
                        String name = data.getStringExtra("searchName");
                        String code2 = data.getStringExtra("cityCode");
                        String lng = data.getStringExtra("stationLng");
                        String lat = data.getStringExtra("stationLat");
                        cityName = city;
                        stationLng = lng;
                        stationLat = lat;
                        // Extras are copied even when missing, so a null coordinate or code sends
                        // the next loadStations to its empty branch.
                        areaCode = code2;
                        locationText = name;
                        // The label changes only when a non-empty name comes back; otherwise the
                        // old text stays.
                        if (name != null && !TextUtils.isEmpty(name)) {
                            showLocationText(name);
                        }
                        binding.refresh.s();
                    }
                });
                break;
            case R.id.btnMoreRules:
                Intent intent = new Intent(activity, PriceRuleActivity.class);
                ReqCompat.startFromActivity(activity, intent, (code, data) -> {
                    // Returning OK from the price rules screen drops any tag filter and reloads.
                    if (code == Activity.RESULT_OK) {
                        selectedTag = null;
                        tagSelected = false;
                        loadStations(false);
                    }
                });
                break;
        }
    }

    @Override
    protected StationRecommendFragmentContract.Presenter createPresenter() {
        return new StationRecommendFragmentPresenter();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.refresh.J(false);
        binding.refresh.setOnRefreshListener(this);
        // The adapter starts with an empty list; the banner's data is set later by
        // showRecommendStations.
        stationAdapter = new BannerStationContentAdapter( activity, new ArrayList<>());
        initBanner();
        // The location helper is tied to this fragment's lifecycle before the first request is
        // made.
        getLifecycle().addObserver(locationUtil);
        // Shows the loading state until a result, an empty state or a failure callback replaces
        // it.
        loadService.showCallback(ProgressLoadingCallback.class);
        requestLocation();
    }

    @Override
    public void hideProgress() {
        binding.refresh.z();
        binding.refresh.u();
    }

    @Override
    public void showRecommendStations(List<StationBean> stationBeans) {
        // Each result clears tagSelected, so later reloads go without the tag until it is clicked
        // again.
        tagSelected = false;
        binding.tvLocation.setVisibility(View.VISIBLE);
        // A null or empty list clears the banner and shows the empty state, not stale cards.
        if (stationBeans == null || stationBeans.isEmpty()) {
            binding.bannerContent.setDatas(new ArrayList<>());
            loadService.showCallback(EmptyCallback.class);
        } else {
            binding.bannerContent.setDatas(stationBeans);
            loadService.showSuccess();
        }
    }

    @Override
    public View getLoadTargetView() {
        return binding.flBanner;
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        super.lazyLoad(isVisible);
        // Becoming visible clears the tag, and tagSelected is cleared in every case.
        locationPermitted = isVisible;
        if (isVisible) {
            selectedTag = null;
        }
        tagSelected = false;
    }

    @Override
    public void onLoadRetry(View view) {
        super.onLoadRetry(view);
        selectedTag = null;
        tagSelected = false;
        loadService.showCallback(ProgressLoadingCallback.class);
        requestLocation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadStations(true);
    }
}
