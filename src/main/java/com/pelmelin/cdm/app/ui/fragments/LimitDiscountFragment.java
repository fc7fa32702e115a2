/*
 * Shows a paged list of nearby discounted stations, loaded by the presenter for the current
 * longitude, latitude and city code. Coordinates arrive either from MainActivity's location
 * LiveData through onLocationChanged or from a SelectLocationEvent on the EventBus.
 * loadStationList sends both the page request and the hot-station request, and the presenter
 * answers through showNearStation and showHotStationIds. Both answers call markHotStations, so
 * marks are applied whichever arrives last. Shared flags (resumed, needsLocation, manualSelect,
 * needsReload, timeUp) decide in onPageEnter and onRefresh whether to ask for a new fix or to
 * reload the list.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.LimitDiscountFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.LimitDiscountFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.adapters.NearbyListAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentLimitDiscountBinding;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.umeng.analytics.MobclickAgent;
import com.wp.exposure.IExposureStateChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Station list of limited-time discounts near the user's position. The list refreshes only when
 * the position changed (needsReload) or the page was left for ten minutes (timeUp). Hot-station
 * marks are merged in separately from showHotStationIds.
 */
public class LimitDiscountFragment extends BaseMvpFragment<LimitDiscountFragmentContract.Presenter, FragmentLimitDiscountBinding>
        implements LimitDiscountFragmentContract.View, OnRefreshLoadMoreListener, IExposureStateChangeListener {


    /**
     * Last successful device fix. Only onLocationChanged sets it, so after a manual selection
     * alone it stays null, and navigation and the error branches use that to tell whether any fix
     * has arrived.
     */
    private AMapLocation aMapLocation;
    /**
     * Longitude, latitude and cityCode are kept as strings, and all three must be non-empty before
     * any list request is sent.
     */
    private String longitude;
    private String latitude;
    private String cityCode;
    private String city;
    private NavigationHelper navigationHelper;
    /**
     * Set from onPageEnter. loadStationList shows the permission toast only while this is false.
     */
    private boolean visibleToUser = true;
    private boolean timeUp = false;//是否跟新数据 计时到10分钟后就更新数据, 否则只刷新已经加载的数据
    /**
     * True when the last picked location was not the device location. onRefresh then reloads with
     * the picked coordinates instead of asking for a fix.
     */
    private boolean manualSelect = false;
    private boolean needsLocation = true; //标记返回当前页刷新数据,需要重新定位,
    /**
     * Created with the fragment rather than with the view, so loaded rows and hot marks survive
     * view recreation.
     */
    private final NearbyListAdapter adapter = new NearbyListAdapter(new ArrayList<>());
    private String locationName = "暂无位置信息";

    /**
     * Zero-based, and sent as is to the presenter.
     */
    private int pageIndex = 0;//页码
    /**
     * Holds only the latest hot ids, because showHotStationIds replaces its contents on every
     * answer.
     */
    private List<Integer> hotStationIds = new ArrayList<>();
    /**
     * True between onPageEnter and onPause. A fix that arrives while it is false is only stored.
     */
    private boolean resumed = false;
    /**
     * Set by a new fix or a picked location, and cleared by showNearStation.
     */
    private boolean needsReload = false;
    private LocationUtils locationUtils = new LocationUtils();

    /**
     * Runs for 600000 ms (10 minutes) with 1000 ms ticks. Ticks do nothing, and only the finish
     * matters.
     */
    private final CountDownTimer expiryTimer = new CountDownTimer(10 * 60 * 1000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            Timber.d("计时器停止->达到计时时间");
            timeUp = true;
        }
    };

    /**
     * Loads straight away when all three coordinate strings are set; otherwise it asks
     * MainActivity for a fix, and the load then follows in onLocationChanged.
     */
    private void loadOrLocate() {
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(cityCode)) {
            loadStationList();
        } else {
            requestLocation();
        }
    }

    /**
     * Sets the hot flag only and never clears it, and notifies just the rows that changed. Each
     * station id is parsed as a decimal integer so it can be compared with the Integer ids.
     */
    private void markHotStations() {

        if (hotStationIds == null || hotStationIds.isEmpty() || adapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (hotStationIds.contains(Integer.valueOf(adapter.getData().get(i).getStationInfoId()))) {
                adapter.getData().get(i).setHot(true);
                adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Picks the POI name first, then the address, then the city. For example, an empty POI name
     * with a non-empty address gives the address.
     */
    private String getLocationTitle(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "暂无位置信息";
        }
        String name = "";
        if (TextUtils.isEmpty(aMapLocation.getPoiName())) {
            if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                name = aMapLocation.getCity();
            } else {
                name = aMapLocation.getAddress();
            }
        } else {
            name = aMapLocation.getPoiName();
        }
        return name;
    }

    private void loadStationList() {
        // With coordinates missing, a toast is shown depending on permission, the empty view
        // appears only if nothing is listed, and the refresh and load-more indicators are closed
        // so they do not spin.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(cityCode)) {
            if (locationUtils.hasLocationPermission()) {
                needsLocation = true;
                getToast().show("获取位置信息失败,请手动选择或重新定位");
            } else {
                if (!visibleToUser) {
                    getToast().show("请先到设置中开启定位权限");
                }
            }
            if (adapter.getItemCount() <= 0) {
                loadService.showCallback(EmptyCallback.class);
            }
            finishLoadMore(false);
            return;
        }
        // A first-page load clears an earlier no-more-data footer so that paging can start again.
        if (pageIndex == 0) {
            binding.refresh.resetNoMoreData();
        }

        //列表为空时显示loading
        if (adapter.getItemCount() <= 0) {
            presenter.requestLimitDiscount(true, longitude, latitude, cityCode, pageIndex);
        } else {
            presenter.requestLimitDiscount(false, longitude, latitude, cityCode, pageIndex);
        }
        // Hot ids are requested with every page load, load-more included, and each answer re-marks
        // all rows.
        presenter.requestHotStationIds(longitude, latitude, cityCode);
    }

    private void openStationDetail(String stationNo, String title) {
        // The detail page gets the fragment's current city code, location name and coordinates, so
        // it matches the position the list was loaded for.
        startActivity(StationDetailActivity.createIntent(activity, "限时优惠", cityCode, locationName, stationNo, longitude, latitude, null));
    }

    private void onStationChildClick(BaseQuickAdapter adapter, View view, int position) {

        NearStationBean.RecordsBean recordsBean = (NearStationBean.RecordsBean) adapter.getData().get(position);

        // Only the distance/navigation view is handled; taps on other child views are ignored.
        if (view.getId() == R.id.tvNavDistance) {
            navigateToStation(recordsBean);
        }
    }


    private void onStationSelected(NearStationBean.RecordsBean item) {

        openStationDetail(item.getStationInfoId(), item.getStationName());
    }


    private void onStationItemClick(BaseQuickAdapter adapter, View view, int position) {
        NearStationBean.RecordsBean recordsBean = (NearStationBean.RecordsBean) adapter.getData().get(position);
        openStationDetail(recordsBean.getStationInfoId(), recordsBean.getStationName());
    }

    private void scrollToTop(View view) {
        // Content scrolling on load is turned off only while the header or footer closes, then
        // turned back on before jumping to row 0.
        binding.refresh.setEnableScrollContentWhenLoaded(false);
        binding.refresh.closeHeaderOrFooter();
        binding.refresh.setEnableScrollContentWhenLoaded(true);
        binding.rvData.scrollToPosition(0);
        binding.ivScrollTop.setVisibility(View.GONE);
    }

    private void onLocationChanged(LocationParams locationParams) {
        // A success stores the fix and turns the coordinates into strings, with the adCode used as
        // cityCode. It clears manualSelect and needsLocation and loads at once only while resumed;
        // otherwise the next onPageEnter loads.
        if (locationParams.getType() == APPTYPE.LOCATION_TYPE.SUCCESS) {
            aMapLocation = locationParams.getAMapLocation();
            manualSelect = false;
            needsLocation = false;
            locationName = getLocationTitle(locationParams.getAMapLocation());
            longitude = String.valueOf(locationParams.getAMapLocation().getLongitude());
            latitude = String.valueOf(locationParams.getAMapLocation().getLatitude());
            cityCode = locationParams.getAMapLocation().getAdCode();
            city = locationParams.getAMapLocation().getCity();
            needsReload = true;
            if (resumed) {
                loadStationList();
            }
        } else if (locationParams.getType() == APPTYPE.LOCATION_TYPE.ERROR) {
            if (aMapLocation == null) {
                locationName = "暂无位置信息";
                loadService.showCallback(EmptyCallback.class);
            }
            finishLoadMore(false);
        } else if (locationParams.getType() == APPTYPE.LOCATION_TYPE.PERMISSION_DENIED) {
            if (aMapLocation == null) {
                loadService.showCallback(EmptyCallback.class);
            }
            finishLoadMore(false);
        }
    }

    /**
     * The observer is tied to the view lifecycle and sends each delivered value to
     * onLocationChanged.
     */
    private void observeLocation() {

        ((MainActivity) (activity)).locationLiveData.observe(getViewLifecycleOwner(), locationParams -> onLocationChanged(locationParams));

    }

    private void requestLocation() {
        // Outside MainActivity nothing is requested and no result follows.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).requestLocation(this, true);
        }
    }

    private void navigateToStation(NearStationBean.RecordsBean item) {

        if (aMapLocation == null || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) { //定位失败或无定位
            return;
        }
        // The start point is rebuilt from the stored strings, with latitude first as LatLng
        // expects. The end point uses the station's own latitude and longitude.
        Poi start = new Poi(locationName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), null);
        Poi end = new Poi(item.getAddress(), new LatLng(item.getStationLat(), item.getStationLng()), null);
        NavigationHelper.NavEndPageParams navEndPageParams = new NavigationHelper.NavEndPageParams();
        navEndPageParams.setCityCode(cityCode);
        navEndPageParams.setNavName(locationName);
        navEndPageParams.setStationInfoId(item.getStationInfoId());
        navEndPageParams.setCurrentLat(latitude);
        navEndPageParams.setCurrentLng(longitude);
        navigationHelper.startNavigation(activity, CommonDataSender.NavEventType.LIMITDISCOUNT, item.getStationInfoId(), item.getStationName(), start, end, navEndPageParams, null);
    }

    @Override
    public View getLoadTargetView() {
        // Loading and empty callbacks cover the RecyclerView only.
        return binding.rvData;
    }

    @Override
    protected void onPageEnter(boolean isCurrFragment) {
        super.onPageEnter(isCurrFragment);
        // Cancelling here means leaving and coming back within 10 minutes never sets timeUp.
        expiryTimer.cancel();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        visibleToUser = isCurrFragment;
        resumed = true;//页面线resume,再locationLiveData绑定的观察者才能执行
        // As the current page it reloads on every entry when coordinates are known, or requests a
        // fix. Otherwise it auto-refreshes only after the timer ran out or the position changed.
        if (isCurrFragment) {
            loadOrLocate();
        } else {
            if (timeUp || needsReload) {
                //10分钟需要刷新数据,在不显示当前页前
                binding.refresh.autoRefresh();
            }
        }
    }


    @Override
    public void onRetry(View view) {
        super.onRetry(view);
        // Shows the progress view, then follows the same load-or-locate path as page entry.
        loadService.showCallback(ProgressLoadingCallback.class);
        loadOrLocate();

    }

    @Override
    protected LimitDiscountFragmentContract.Presenter createPresenter() {
        return new LimitDiscountFragmentPresenter();
    }

    @Override
    public void showNearStation(NearStationBean nearStationBean) {

        // The flags are reset even for a null response, so the next non-manual pull-to-refresh
        // asks for a fresh fix.
        needsLocation = true;
        needsReload = false;
        timeUp = false;
        // A null response keeps any rows already shown. It shows the empty view only when the list
        // is empty, with the inline no-data text hidden.
        if (nearStationBean == null) {
            if (adapter.getItemCount() <= 0) {
                binding.tvNodata.setVisibility(View.GONE);
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
        } else {
            loadService.showSuccess();
            if (nearStationBean.getRecords() == null) {
                nearStationBean.setRecords(new ArrayList<>());
            }
            // Page 0 replaces the list and later pages append to it.
            if (pageIndex == 0) {
                adapter.setList(nearStationBean.getRecords());
            } else {
                adapter.addData(nearStationBean.getRecords());
            }
            if (adapter.getData().isEmpty()) {
                binding.tvNodata.setVisibility(View.VISIBLE);
            } else {
                binding.tvNodata.setVisibility(View.GONE);
                markHotStations();
                // The index advances unless the next index equals getPages(). With 3 pages it goes
                // 0 to 1 to 2, then stays at 2.
                int maxPageNum = nearStationBean.getPages();
                if (pageIndex + 1 != maxPageNum) {
                    pageIndex = pageIndex + 1;
                }
            }
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadStationList();
    }

    /**
     * A null ids list clears the hot ids, but flags already set on rows remain.
     */
    @Override
    public void showHotStationIds(List<Integer> ids) {
        //显示热点icon
        hotStationIds.clear();
        if (ids != null) {
            hotStationIds.addAll(ids);
        }
        markHotStations();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        // Ends both the refresh and the load-more state. Inside this fragment it is only called
        // with false.
        binding.refresh.finishRefresh();
        if (noMoreData) {
            binding.refresh.finishLoadMoreWithNoMoreData();
        } else {
            binding.refresh.finishLoadMore();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the page starts the 10-minute countdown that sets timeUp.
        expiryTimer.start();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // From here on, location results are stored but not loaded until the next onPageEnter.
        resumed = false;
        binding.rvData.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rvData.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectLocationEvent(Event.SelectLocationEvent selectLocationEvent) {
        // Picking the device location (isLocation true) clears manualSelect and needsLocation. A
        // picked POI sets both, so the chosen coordinates are kept on refresh.
        if (selectLocationEvent == null || selectLocationEvent.getParams() == null) {
            return;
        }
        CitySearchResultParams citySearchResultParams = selectLocationEvent.getParams();
        if (citySearchResultParams != null) {
            manualSelect = !citySearchResultParams.isLocation();
            needsLocation = !citySearchResultParams.isLocation();
            city = citySearchResultParams.getCity();
            longitude = citySearchResultParams.getPoiLng();
            latitude = citySearchResultParams.getPoiLat();
            cityCode = citySearchResultParams.getAdCode();
            locationName = citySearchResultParams.getPoiName();
        }
        // The coordinates are also written to the app-wide AppLocationSaver, parsed as doubles, so
        // a null or non-numeric value throws here.
        AppLocationSaver.INSTANCE.saveAppLocation(cityCode, Double.parseDouble(longitude), Double.parseDouble(latitude));
        // Nothing is loaded here. The next onPageEnter reloads page 0, either through loadOrLocate
        // or through autoRefresh because needsReload is set.
        pageIndex = 0;
        needsReload = true;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public void onStop() {
        super.onStop();
        // Ends any refresh animation still running when the fragment stops.
        binding.refresh.finishRefresh();

    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //设置SmartRefreshLayout控件
        binding.refresh.setEnableAutoLoadMore(true);
        //设置监听器以处理最终刷新和加载动作
        binding.refresh.setOnRefreshLoadMoreListener(this);
        // The progress view stays until the first response or a location failure replaces it.
        loadService.showCallback(ProgressLoadingCallback.class);

        //初始化adapter
        navigationHelper = new NavigationHelper();
        binding.rvData.setExposureStateChangeListener(this);
        binding.rvData.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter, view1, position) -> onStationChildClick(adapter, view1, position));
        adapter.setOnImageListClick(item -> onStationSelected(item));
        adapter.setOnItemClickListener((adapter, itemView, position) -> onStationItemClick(adapter, itemView, position));

        //回到顶部
        binding.ivScrollTop.setOnClickListener(v -> scrollToTop(v));

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    int lastPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    // The scroll-to-top button appears once the last visible row is at position 10
                    // or later, and it is checked only when the scroll state changes.
                    binding.ivScrollTop.setVisibility(lastPosition >= 10 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Observing starts after the adapter and listeners are set, because a delivered fix may
        // load at once.
        observeLocation();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-to-refresh always restarts at page 0. A manual pick reloads directly, a pending
        // needsLocation asks for a new fix, and otherwise the stored coordinates are reloaded.
        pageIndex = 0;
        if (manualSelect) {
            loadStationList();
        } else if (needsLocation) {
            requestLocation();
        } else {
            loadStationList();
        }
    }

    @Override
    public void onExposureStateChange(int position, boolean inExposure) {
    }


}
