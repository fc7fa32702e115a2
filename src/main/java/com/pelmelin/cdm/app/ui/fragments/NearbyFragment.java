/*
 * Drives the home-screen list of nearby charging stations. It gets a position from MainActivity's
 * location LiveData, a picked city or a search result, asks the presenter for a page of nearby
 * stations and for hot-station ids, and shows the reply in a header-plus-rows adapter with
 * pull-to-refresh and load-more. Shared fields (longitude, latitude, adCode, pageIndex and the
 * needsLocation, locationManual, locationUpdated and timerFinished flags) decide on each page
 * entry or refresh whether to relocate, refetch or do nothing. After a reply arrives, a delayed
 * chain shows the notice popup and then, only on the first usable load, opens the detail of a
 * station within 200 metres. Sticky EventBus events supply the new-user flag and a one-shot dialog
 * type, and the coupon dialog and phone binding lead back into the location dialog and notice.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.advert.AppNoticeManager;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.resp.NearStationBean;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.mvp.contracts.NearbyFragmentContract;
import com.pelmelin.cdm.app.mvp.presenters.NearbyFragmentPresenter;
import com.pelmelin.cdm.app.ui.activities.CityListActivity;
import com.pelmelin.cdm.app.ui.activities.CityStationSearchActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.SetPhoneActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.adapters.NearbyListAdapter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.databinding.FragmentNearbyBinding;
import com.pelmelin.cdm.dialogs.NewUserCouponDialog;
import com.pelmelin.cdm.utils.BuildConfigHelper;
import com.pelmelin.cdm.utils.GsonUtil;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.LoginHelper;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.NearbyDataSender;
import com.pelmelin.framework.base.BaseMvpFragment;
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback;
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback;
import com.umeng.analytics.MobclickAgent;
import com.wp.exposure.IExposureStateChangeListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * 首页-附近页面
 */
public class NearbyFragment extends BaseMvpFragment<NearbyFragmentContract.Presenter, FragmentNearbyBinding> implements NearbyFragmentContract.View,
        OnRefreshLoadMoreListener, IExposureStateChangeListener {


    /**
     * Last successful GPS fix; stays null until a SUCCESS location arrives, and while it is null,
     * location errors replace the header text and navigation is refused.
     */
    private AMapLocation aMapLocation;
    /**
     * Latest station reply, read later by onNoticeShown when the notice chain finishes.
     */
    private NearStationBean nearStationBean;
    private NavigationHelper navigationHelper;
    /**
     * Text view inside the adapter header; it is assigned only when the header is first added in
     * onViewCreated.
     */
    private TextView locationTextView;

    /**
     * Current query position as strings; all three of longitude, latitude and adCode must be
     * non-empty before a station request is sent.
     */
    private String city, adCode, longitude, latitude;
    private boolean pageVisible = true;
    /**
     * Ten-minute staleness timer, started on pause and cancelled on page entry; when it runs out,
     * the next page entry refreshes the list.
     */
    private final CountDownTimer countDownTimer;
    private boolean timerFinished = false;
    /**
     * True when the position came from a user choice rather than GPS; refresh then refetches
     * directly instead of relocating.
     */
    private boolean locationManual = false;
    /**
     * When true and the position is not manual, pull-to-refresh asks for a new location first;
     * each station reply sets it back to true.
     */
    private boolean needsLocation = true;
    /**
     * Created with the fragment, not the view, so its header and rows survive view recreation.
     */
    private NearbyListAdapter stationAdapter = new NearbyListAdapter(new ArrayList<>());

    private String locationName = "暂无位置信息";
    /**
     * Page to request next; reset to 0 on refresh or position change and advanced by
     * showNearStation.
     */
    private int pageIndex = 0;
    /**
     * Radius in metres used to pick the first-load auto-opened station.
     */
    private final float searchRadius = 200;
    private List<Integer> hotStationIds = new ArrayList<>();
    /**
     * True between page entry and onPause; a location fix only triggers a station request while
     * this holds.
     */
    private boolean pageActive = false;
    /**
     * Set when the position changes while the page may be away, so the next page entry refreshes.
     */
    private boolean locationUpdated = false;
    /**
     * One-shot dialog type from a sticky event, consumed by handleAppDialogToast on the next
     * station reply.
     */
    private APPTYPE.APP_DIALOG_TOAST toastType;
    private NewUserCouponDialog newUserCouponDialog;
    /**
     * Stays true until showNearbyPopup has run once with a non-empty reply, so the auto-open
     * happens at most once.
     */
    private boolean firstLoadPending = true;
    private LocationParams locationParams;
    private boolean isNewUser=false;
    private LocationUtils locationUtils=new LocationUtils();

    public NearbyFragment() {
        // 600000 ms is ten minutes with one-second ticks; only onFinish does anything.
        countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Timber.d("计时器停止->达到计时时间");
                // Marks the list as stale so onPageEnter calls autoRefresh.
                timerFinished = true;
            }
        };
    }

    @Override
    public boolean hasDefaultToolbar() {
        return true;
    }

    @Override
    public View getLoadTargetView() {
        return binding.rvData;
    }

    @Override
    protected void onPageEnter(boolean isVisible) {
        super.onPageEnter(isVisible);
        // Stops the staleness countdown that onPause started, so time away only counts while the
        // page is not shown.
        countDownTimer.cancel();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        pageVisible = isVisible;
        pageActive = true;
        // A true flag runs a full loadData; otherwise the list is refreshed only if it went stale
        // or the position changed meanwhile.
        if(isVisible) {
            loadData();
        }else{
            if (timerFinished || locationUpdated) {
                binding.refresh.autoRefresh();
            }
        }
    }

    @Override
    protected void onPageLeave() {
        super.onPageLeave();
        binding.refresh.finishRefresh();
    }

    @Override
    public void onRetry(View v) {
        super.onRetry(v);
        // Shows the loading state before loadData, which may either relocate or request directly.
        this.loadService.showCallback(ProgressLoadingCallback.class);
        loadData();
    }

    @Override
    public void onExposureStateChange(int position, boolean isOn) {
        Timber.d("附近数据曝光%s,%s", position, isOn);
        // Adapter position 0 is the location header, so station rows start at 1 and map to data
        // index position - 1; any lookup failure, such as an index out of range, is swallowed so
        // exposure tracking cannot crash the list.
        if (isOn && position != 0) {
            try {
                NearStationBean.RecordsBean recordsBean = stationAdapter.getData().get(position - 1);
                Timber.d("曝光数据%s", recordsBean.getStationName());
                NearbyDataSender.getInstance().sendStationCardScan(recordsBean.getStationInfoId(), recordsBean.getStationName());
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上啦加载更多
        // Uses the pageIndex that the previous showNearStation already advanced.
        requestNearbyData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        //下拉刷新，重新加载数据
        pageIndex = 0;
        // A manual position is refetched as is; otherwise GPS is asked again unless a fresh fix
        // already set needsLocation to false.
        if (locationManual) {
            requestNearbyData();
        } else {
            if (needsLocation) {
                requestLocation();
            } else {
                requestNearbyData();
            }
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected NearbyFragmentContract.Presenter createPresenter() {
        return new NearbyFragmentPresenter();
    }

    @Override
    public void showHotStationIds(List<Integer> ids) {
        // The set is replaced, not merged, and a null reply simply clears it.
        hotStationIds.clear();
        if (ids != null) {
            hotStationIds.addAll(ids);
        }
        // Hot ids and station pages come from separate requests, so marking runs here and again
        // after each station reply, whichever arrives last.
        markHotStations();
    }

    @Override
    public void finishLoadMore(boolean noMoreData) {
        // Also ends any pull-to-refresh, so one call settles both header and footer.
        binding.refresh.finishRefresh();
        if (noMoreData) {
            binding.refresh.finishLoadMoreWithNoMoreData();
        } else
            binding.refresh.finishLoadMore();
    }

    /**
     * 记录是否为新用户
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
     public void isNewUserEvent(Event.NewUserEvent event){
        // Sticky, so the last posted value arrives as soon as the fragment registers with
        // EventBus.
        isNewUser = event.isNewUser();
    }

    @Override
    public void showNearStation(NearStationBean bean) {
        this.nearStationBean = bean;
        showTestEnvToast();
        handleAppDialogToast();

        // The popup chain runs 500 ms later on the main thread, after the list update below.
        new Handler(Looper.getMainLooper()).postDelayed(() -> onNearbyLoaded(bean), 500);

        // Each reply resets the refresh flags: the next plain refresh relocates, and staleness
        // starts over.
        needsLocation = true;
        locationUpdated = false;
        timerFinished = false;
        // Page 0 means a fresh list, so refresh analytics are sent and per-list exposure and
        // navigation records are cleared.
        if (pageIndex == 0) {
            NearbyDataSender.getInstance().sendStationRefresh(!locationManual, longitude, latitude);
            NearbyDataSender.getInstance().clearRecords();
            CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.NEARBY);
            CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.DETAIL);
        }

        if (bean == null) {
            // Counts the location header so that an adapter with only the header counts as having
            // no stations.
            int headerCount = stationAdapter.getHeaderLayoutCount() == 1 ? 1 : 0;
            // A failed reply keeps rows already shown and only shows the empty and error state
            // when no station row exists.
            if (stationAdapter.getItemCount() <= headerCount) {
                binding.tvNodata.setVisibility(View.GONE);
                binding.tvErrorLocation.setVisibility(View.VISIBLE);
                loadService.showCallback(EmptyCallback.class);
            } else {
                loadService.showSuccess();
            }
        } else {
            binding.tvErrorLocation.setVisibility(View.GONE);
            loadService.showSuccess();
            // A null record list is turned into an empty one so the adapter calls below never get
            // null.
            if (bean.getRecords() == null) {
                bean.setRecords(new ArrayList<>());
            }
            if (pageIndex == 0) {
                stationAdapter.setList(bean.getRecords());
            } else {
                stationAdapter.addData(bean.getRecords());
            }
            // Checks the whole adapter data, not just this page, so an empty later page keeps the
            // list visible.
            if (stationAdapter.getData().isEmpty()) {
                binding.tvNodata.setVisibility(View.VISIBLE);
            } else {
                binding.tvNodata.setVisibility(View.GONE);
                markHotStations();
                // Advances only while the next index is not equal to the page count; with 3 pages
                // pageIndex goes 0, 1, 2 and then stays at 2.
                if (pageIndex + 1 != bean.getPages()) {
                    pageIndex++;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 17 is the app-settings screen opened by openAppSettings; location is retried on
        // any result because permission may have changed.
        if (requestCode == 17) {
            requestLocation();
        }

        // Request 18 is the city list opened by onCitySelectClick; only an OK result with data
        // changes the position.
        if (resultCode != Activity.RESULT_OK || requestCode != 18 || data == null) return;

        locationManual = true;
        city = data.getStringExtra("cityName");
        adCode = data.getStringExtra("adCode");
        // Missing coordinates default to 0, which becomes "0.0" and so still counts as non-empty
        // in later checks.
        latitude = String.valueOf(data.getDoubleExtra("lat", 0));
        longitude = String.valueOf(data.getDoubleExtra("lng", 0));
        locationTextView.setText(city);
        // autoRefresh leads to onRefresh, which refetches directly because locationManual is now
        // true.
        binding.refresh.autoRefresh();
    }

    /**
    *在activity中发送事件给fragment，在view创建完后才会有数据,然后就在Fragment接受@onAppDialogToastEvent即可
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onAppDialogToastEvent(Event.AppDialogToastEvent event){
        // Only stored here; the next station reply acts on it and removes the sticky event.
        toastType =  event.getToastType();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Starts the ten-minute staleness countdown while the page is away.
        countDownTimer.start();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        pageActive = false;
        // Pauses exposure tracking on the list; onResume resumes it.
        binding.rvData.onPause();
    }

    /**
     * 手机号绑定结果的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneBindProcessEvent(Event.PhoneBindProcessEvent event) {
        // Bind events from other screens are ignored; this one arrives after onPhoneBindResult
        // opened SetPhoneActivity from here.
        if (event.getFrom() != APPTYPE.BIND_PHONE_FROM.NEARBY_FRAGMENT) return;
        showLocationDialog();
        showNotice();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.rvData.onResume();
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectLocationEvent(Event.SelectLocationEvent event) {
        if (event == null || event.getParams() == null) return;
        CitySearchResultParams params = event.getParams();
        if (params != null) {
            // A GPS-derived result counts as non-manual and also clears needsLocation, so the next
            // refresh fetches without relocating.
            locationManual = !params.isLocation();
            needsLocation = !params.isLocation();
            city = params.getCity();
            longitude = params.getPoiLng();
            latitude = params.getPoiLat();
            adCode = params.getAdCode();
            locationName = params.getPoiName();
            if (!TextUtils.isEmpty(params.getPoiName())) {
                locationTextView.setText(ellipsize(params.getPoiName()));
                binding.tvErrorLocation.setText(ellipsize(params.getPoiName()));
            }
        }
        // parseDouble throws on null or non-numeric text, so the event must carry numeric
        // coordinates.
        AppLocationSaver.INSTANCE.saveAppLocation(adCode, Double.parseDouble(longitude), Double.parseDouble(latitude));
        pageIndex = 0;
        // No request is sent here; the list reloads on the next page entry through the
        // locationUpdated check.
        locationUpdated = true;
    }

    @SuppressLint("InflateParams")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This fragment handles both pull-to-refresh and load-more.
        binding.refresh.setOnRefreshLoadMoreListener(this);
        this.loadService.showCallback(ProgressLoadingCallback.class);

        navigationHelper = new NavigationHelper();
        this.binding.rvData.setExposureStateChangeListener(this);
        this.binding.rvData.setLayoutManager(new LinearLayoutManager(this.activity));
        this.binding.rvData.setAdapter(stationAdapter);
        // The adapter outlives the view, so the header is inflated only once; a recreated view
        // keeps the earlier header and locationTextView.
        if (stationAdapter.getHeaderLayoutCount() == 0) {
            final View cHeadView = LayoutInflater.from(activity).inflate(R.layout.item_location_text_header, null, false);
            locationTextView = cHeadView.findViewById(R.id.tvLocation);
            stationAdapter.addHeaderView(cHeadView);
            locationTextView.setOnClickListener(this::onLocationTextClick);
        }

        binding.tvErrorLocation.setOnClickListener(this::onErrorLocationClick);
        // Only a tap on the distance view starts navigation; a whole-row tap and the image-list
        // callback open station details.
        this.stationAdapter.setOnItemChildClickListener((adapter, itemView, position) -> onStationChildClick(adapter, itemView, position));
        this.stationAdapter.setOnImageListClick(this::onStationNavClick);

        this.stationAdapter.setOnItemClickListener((adapter, itemView, position) -> onStationItemClick(adapter, itemView, position));
        binding.ivScrollTop.setOnClickListener(this::onScrollTopClick);

        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                if (layoutManager instanceof LinearLayoutManager) {
                    // The position includes the header at 0, so the button appears once row index
                    // 10 or later is visible; it updates only on scroll-state changes.
                    int lastComVisibleItemPosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    binding.ivScrollTop.setVisibility(lastComVisibleItemPosition >= 10 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Must run after the view exists because it observes with the view lifecycle owner.
        observeLocation();
    }

    /**
     * Public bridge for the notice callback; returns null as the Kotlin Unit value.
     */
    public Unit handleNoticeShown(Boolean isShown) {
        onNoticeShown(isShown);
        return null;
    }

    /**
     * Public bridge for the coupon dialog callback; returns null as the Kotlin Unit value.
     */
    public Unit handlePhoneBindResult(Boolean isBound) {
        onPhoneBindResult(isBound);
        return null;
    }

    /**
     * 文字太长的处理
     */
    @SuppressLint("SetTextI18n")
    private String ellipsize(String text) {
        // Keeps at most 8 characters: a 10-character name becomes its first 8 plus "...", while
        // one of 8 or fewer is returned unchanged; text must not be null.
        if (text.length() > 8) {
            return text.substring(0, 8) + "...";
        }
        return text;
    }

    /**
     * 获取位置
     */
    private void requestLocation() {
        // Does nothing outside MainActivity; the result arrives through the LiveData observed in
        // observeLocation.
        if (!(activity instanceof MainActivity)) return;
        ((MainActivity) activity).requestLocation(this, false);
    }

    /**
     * 订阅位置改变监听
     */
    private void observeLocation() {
        ((MainActivity) activity).locationLiveData.observe(this.getViewLifecycleOwner(), this::onLocationParams);
    }

    /**
     * 跳转到搜索入口页
     */
    private void startStationSearch() {
        // Passes the current position and names so the search page can start from them.
        Intent intent = CityStationSearchActivity.createIntent(activity, CityStationSearchActivity.FROM.NEARBY, longitude, latitude, city, locationName, adCode);
        startActivity(intent);
    }

    /**
     * 前往设置
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 17 is checked in onActivityResult to relocate on return.
        startActivityForResult(intent, 17);
    }

    /**
     * 选择城市
     */
    private boolean onCitySelectClick(BaseDialog dialog, View v) {
        // Its OK result (request 18) supplies the manual city and coordinates.
        Intent intent = CityListActivity.createIntent(this.activity, "", "");
        startActivityForResult(intent, 18);
        return false;
    }

    /**
     * 设置点击
     */
    private boolean onSettingsDialogOk(BaseDialog dialog, View v) {
        openAppSettings();
        return false;
    }


    /**
     * 打开电站详情
     */
    private void openStationDetail(String stationId, String stId) {
        NearbyDataSender.getInstance().sendStationCardClick(stationId, stId);
        // Sends the current position and adCode so the detail page can show distance from here.
        Intent intent = StationDetailActivity.createIntent(this.activity, "最近电站", adCode, locationName, stationId, longitude, latitude, null);
        startActivity(intent);
    }

    private void onLocationTextClick(View v) {
        startStationSearch();
    }

    private void onErrorLocationClick(View v) {
        startStationSearch();
    }

    private void onStationChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Items here are assumed to be station records.
        NearStationBean.RecordsBean recordsBean = (NearStationBean.RecordsBean) adapter.getData().get(position);
        int id = view.getId();
        if (id == R.id.tvNavDistance) {
            navigateToStation(recordsBean);
        }
    }

    private void navigateToStation(NearStationBean.RecordsBean recordsBean) {
        // The tap is recorded even when navigation then stops for lack of a fix or coordinates.
        NearbyDataSender.getInstance().sendStationRoad(recordsBean.getStationInfoId(), recordsBean.getStationName());
        // Navigation needs at least one GPS fix, even when a manual position is set.
        if (aMapLocation == null) {
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            return;
        }

        // The start point is the current query position named by locationName; the end point is
        // the station's own coordinates and address.
        Poi start = new Poi(locationName, new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), null);
        Poi end = new Poi(recordsBean.getAddress(), new LatLng(recordsBean.getStationLat(), recordsBean.getStationLng()), null);
        NavigationHelper.NavEndPageParams endPageParams = new NavigationHelper.NavEndPageParams();
        endPageParams.setCityCode(adCode);
        endPageParams.setNavName(locationName);
        endPageParams.setStationInfoId(recordsBean.getStationInfoId());
        endPageParams.setCurrentLat(latitude);
        endPageParams.setCurrentLng(longitude);
        navigationHelper.startNavigation(this.activity, CommonDataSender.NavEventType.NEARBY, recordsBean.getStationInfoId(), recordsBean.getStationName(), start, end, endPageParams, null);
    }

    private void onStationNavClick(NearStationBean.RecordsBean recordsBean) {
        openStationDetail(recordsBean.getStationInfoId(), recordsBean.getStationName());
    }

    private void onStationItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NearStationBean.RecordsBean recordsBean = (NearStationBean.RecordsBean) adapter.getData().get(position);
        openStationDetail(recordsBean.getStationInfoId(), recordsBean.getStationName());
    }

    private void onScrollTopClick(View v) {
        // Closes any open header or footer with content scrolling after load turned off, then
        // turns it back on before jumping to the top.
        binding.refresh.setEnableScrollContentWhenLoaded(false);
        binding.refresh.closeHeaderOrFooter();
        binding.refresh.setEnableScrollContentWhenLoaded(true);
        this.binding.rvData.scrollToPosition(0);
        binding.ivScrollTop.setVisibility(View.GONE);
    }

    /**
     * 收到本地位置切换的消息
     */
    private void onLocationParams(LocationParams params) {
        locationParams = params;
        // The location prompt is skipped while a one-shot dialog is pending, the coupon dialog
        // shows, or the fragment is not resumed.
        if (this.toastType == null && !isCouponDialogShowing() && isResumed())
            showLocationDialog();

        if (params.getType() == APPTYPE.LOCATION_TYPE.SUCCESS) {
            aMapLocation = params.getAMapLocation();
            locationManual = false;
            // A GPS fix overrides any manual choice and resets paging.
            locationName = getLocationName(params.getAMapLocation());
            longitude = String.valueOf(params.getAMapLocation().getLongitude());
            latitude = String.valueOf(params.getAMapLocation().getLatitude());
            adCode = params.getAMapLocation().getAdCode();
            city = params.getAMapLocation().getCity();
            locationUpdated = true;
            needsLocation = false;
            pageIndex = 0;
            locationTextView.setText(ellipsize(locationName));
            binding.tvErrorLocation.setText(ellipsize(locationName));
            // If the page is not active, the fetch waits for the next page entry, where
            // locationUpdated forces a refresh.
            if (pageActive) {
                requestNearbyData();
            }
        } else if (params.getType() == APPTYPE.LOCATION_TYPE.ERROR) {
            // A failure after an earlier fix keeps the old position and list; only without any fix
            // is the empty state shown.
            if (aMapLocation == null) {
                locationName = "暂无位置信息";
                locationTextView.setText(locationName);
                binding.tvErrorLocation.setText(locationName);
                loadService.showCallback(EmptyCallback.class);
                binding.tvErrorLocation.setVisibility(View.VISIBLE);
            }
            // Ends the refresh spinner that a pull-to-refresh may have started.
            finishLoadMore(false);
        } else if (params.getType() == APPTYPE.LOCATION_TYPE.PERMISSION_DENIED) {
            if (aMapLocation == null) {
                loadService.showCallback(EmptyCallback.class);
                binding.tvErrorLocation.setVisibility(View.VISIBLE);
            }
            finishLoadMore(false);
        }
    }

    private String getLocationName(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return "暂无位置信息";
        }
        // Falls back from POI name to address to city, and to an empty string when the city is
        // null too.
        if (TextUtils.isEmpty(aMapLocation.getPoiName())) {
            if (TextUtils.isEmpty(aMapLocation.getAddress())) {
                return aMapLocation.getCity() == null ? "" : aMapLocation.getCity();
            }
            return aMapLocation.getAddress();
        }
        return aMapLocation.getPoiName();
    }

    private void loadData() {
        // Any missing coordinate or adCode means location is asked first; the fix then leads to
        // requestNearbyData through onLocationParams.
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(adCode)) {
            requestLocation();
        } else {
            requestNearbyData();
        }
    }

    /**
     * 请求附近电站数据
     */
    private void requestNearbyData() {
        if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(adCode)) {
            // With permission the failure is reported at once; without it, the toast appears only
            // when pageVisible is false.
            if (locationUtils.hasLocationPermission()) {
                needsLocation = true;
                getToast().show("获取位置信息失败,请手动选择或重新定位");
            } else if (!pageVisible) {
                getToast().show("请先到设置中开启定位权限");
            }
            int headerCount = stationAdapter.getHeaderLayoutCount() == 1 ? 1 : 0;
            // The empty state appears only when no station row is shown, so earlier results stay
            // visible.
            if (stationAdapter.getItemCount() <= headerCount) {
                loadService.showCallback(EmptyCallback.class);
                binding.tvErrorLocation.setVisibility(View.VISIBLE);
            }
            finishLoadMore(false);
            return;
        }
        if (pageIndex == 0) {
            // A fresh first page clears the no-more-data footer state left by an earlier last
            // page.
            binding.refresh.resetNoMoreData();
        }
        int headerCount = stationAdapter.getHeaderLayoutCount() == 1 ? 1 : 0;
        // The first argument is true only while the adapter holds no station rows yet.
        if (stationAdapter != null && stationAdapter.getItemCount() <= headerCount) {
            presenter.requestFilteredNearbyStations(true, longitude, latitude, adCode, pageIndex);
        } else {
            presenter.requestFilteredNearbyStations(false, longitude, latitude, adCode, pageIndex);
        }
        // Hot ids are fetched again with every page request.
        presenter.requestHotStationIds(longitude, latitude, adCode);
    }

    private void markHotStations() {
        if (hotStationIds == null || hotStationIds.isEmpty()) {
            return;
        }
        if (stationAdapter == null || stationAdapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < stationAdapter.getData().size(); i++) {
            // Ids are parsed to Integer to compare with the hot list; flags are only set, never
            // cleared.
            if (hotStationIds.contains(Integer.valueOf(stationAdapter.getData().get(i).getStationInfoId()))) {
                stationAdapter.getData().get(i).setHot(true);
                // Adds 1 because the header takes adapter position 0.
                stationAdapter.notifyItemChanged(i + 1);
            }
        }
    }

    /**
     * 是否有子弹窗正在显示
     */
    private boolean isDialogShowing() {
        if (!isAdded()) {
            return false;
        }
        // Reports true if any child DialogFragment has a visible dialog; other child fragments are
        // ignored.
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            return false;
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i) != null && fragments.get(i) instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragments.get(i);
                if (dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing()) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isCouponDialogShowing() {
        // False until the dialog has been created and its window is showing.
        return newUserCouponDialog != null && newUserCouponDialog.getDialog() != null && newUserCouponDialog.getDialog().isShowing();
    }

    private void showTestEnvToast() {
        if (BuildConfigHelper.INSTANCE.isOnlineBuild()) {
            if (pageIndex == 0) {
                getToast().show("当前为测试开发环境");
            }
        }
    }

    private void handleAppDialogToast() {
        // Handles the pending type once: the coupon type opens the coupon dialog, and any type is
        // then cleared and its sticky event removed so it is not delivered again.
        if (this.toastType!=null){
            if (APPTYPE.APP_DIALOG_TOAST.COUPON_GUIDE_TO_LOGIN==this.toastType){
                showNewUserCoupon();
            }
            this.toastType = null;
            EventBus.getDefault().removeStickyEvent(Event.AppDialogToastEvent.class);
        }
    }
    private Unit onNoticeShown(Boolean isShown) {
        // Only when no notice was shown does the auto-open popup get a chance, using the latest
        // stored reply.
        if (!isShown) {
            showNearbyPopup(nearStationBean);
        }
        return null;
    }

    private Unit onPhoneBindResult(Boolean isBound) {
        // A true result goes to phone binding, whose event later shows the location dialog and
        // notice; otherwise both are shown at once.
        if (isBound) {
            Intent intent = SetPhoneActivity.createIntent(activity, APPTYPE.BIND_PHONE_FROM.NEARBY_FRAGMENT);
            startActivity(intent);
        } else {
            showLocationDialog();
            showNotice();
        }
        return null;
    }

    private void onNearbyLoaded(NearStationBean bean) {
        // Nothing else runs while the coupon dialog is up; otherwise a logged-in new user's flag
        // and sticky event are cleared, then the notice is requested.
        if (!isCouponDialogShowing()) {
            if (LoginHelper.getInstance().isLoggedIn()&&isNewUser){
                Timber.d("新用户发放优惠劵");
                isNewUser=false;
                EventBus.getDefault().removeStickyEvent(Event.NewUserEvent.class);
            }
            showNotice();
        } else {
            if (!isCouponDialogShowing()) {
                showNearbyPopup(bean);
            }
        }
    }

    /**
     * 展示优惠券弹窗
     */
    private void showNewUserCoupon(){
        if (!isAdded()) return;
        // One dialog instance is created and reused for later shows.
        if (newUserCouponDialog == null) {
            newUserCouponDialog = new NewUserCouponDialog(isBound -> handlePhoneBindResult(isBound));
        }
        // commitAllowingStateLoss lets the add go through even after state is saved, at the cost
        // of losing it on restore.
        getChildFragmentManager().beginTransaction().add(newUserCouponDialog, "guideUserRegister").commitAllowingStateLoss();
    }


    /**
     * 引导用户定位
     */
    private void showLocationDialog() {
        // Needs a stored location result; SUCCESS results show nothing.
        if (isCouponDialogShowing()) return;
        if (locationParams==null) return;
        if (locationParams.getType()==APPTYPE.LOCATION_TYPE.ERROR){
            MessageDialog.show(activity, "手机定位获取失败", "请手动设置城市以查看附近场站列表及领取新用户活动优惠,关闭视为放弃")
                    .setCancelButton("关闭", (baseDialog, v) -> false)
                    .setOkButton("手动设置城市", (baseDialog, v) -> onCitySelectClick(baseDialog,v))
                    .setCancelable(false).show();
        } else if (locationParams.getType()==APPTYPE.LOCATION_TYPE.PERMISSION_DENIED){
            // The permission dialog appears only when the system says a rationale should be shown
            // for coarse or fine location.
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.ACCESS_COARSE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.ACCESS_FINE_LOCATION)){
                MessageDialog.show(activity, "手机定位权限未开启", "如需要使用找桩服务及相关优惠,需要授权当前手机定位权限")
                        .setCancelButton("拒绝授权", (baseDialog, v) -> false)
                        .setOkButton("去设置", (baseDialog, v) -> onSettingsDialogOk(baseDialog,v)).setCancelable(false).show();
            }
        }
    }

    /**
     * 首次加载时打开 200 米内最近电站的详情
     */
    private void showNearbyPopup(NearStationBean bean) {
        // An empty reply returns before firstLoadPending is cleared, so a later non-empty reply
        // can still trigger the auto-open.
        if (bean == null || bean.getRecords() == null || bean.getRecords().isEmpty())
            return;

        if (firstLoadPending){
            List<NearStationBean.RecordsBean> stationWrappers = filterStationsInRadius(bean);
            // Opens only when at least one station lies within 200 m, no child dialog shows and
            // the fragment is resumed.
            if (stationWrappers.size() > 0 && !this.isDialogShowing() && isResumed()) {
                String uid = LoginHelper.getInstance().getUserInfo() != null ? LoginHelper.getInstance().getUserInfo().getUserId() : "-1";
                NearbyDataSender.getInstance().sendAppStartLocation(uid, "1");
                // The first nearby entry is dropped and records[0] is opened as the main station,
                // with the remaining entries passed as extra stations.
                stationWrappers.remove(0);
                if (!this.isDialogShowing()){
                    openStationDetailList(bean.getRecords().get(0).getStationInfoId(), bean.getRecords().get(0).getStationName(), stationWrappers);
                }
            }
        }
        firstLoadPending = false;
    }

    /**
     * 过滤 200米范围内电站
     */
    private List<NearStationBean.RecordsBean> filterStationsInRadius(NearStationBean bean) {
        List<NearStationBean.RecordsBean> result = new ArrayList<>();
        if (bean == null || bean.getRecords() == null) return result;

        // Uses the current query position; parseDouble throws if latitude or longitude is empty.
        LatLng current = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        for (NearStationBean.RecordsBean recordsBean : bean.getRecords()) {
            LatLng target = new LatLng(recordsBean.getChargeStationLat(), recordsBean.getChargeStationLng());
            // AMap gives the straight-line distance in metres, so 200 here means 200 metres.
            float distance = AMapUtils.calculateLineDistance(current, target);
            if (distance <= searchRadius) {
                result.add(recordsBean);
            }
        }
        return result;
    }

    /**
     * 打开电站详情（多个）
     */
    private void openStationDetailList(String stationId, String stId, List<NearStationBean.RecordsBean> other) {
        // With no extra stations this falls back to the single-station detail.
        if (other == null || other.isEmpty()) {
            openStationDetail(stationId, stId);
            return;
        }
        try {
            // Extra stations travel to the detail page as one JSON string; any failure here is
            // swallowed and no page opens.
            String json = GsonUtil.getGson().toJson(other);
            NearbyDataSender.getInstance().sendStationCardClick(stationId, stId);
            Intent intent = StationDetailActivity.createIntentWithOtherStations(this.activity, "最近电站", adCode, locationName, stationId, longitude, latitude, null, json);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    /**
     * 请求公告弹窗
     */
    private void showNotice() {
        // Needs an adCode, since the notice request is region based, and is skipped while the
        // coupon dialog shows.
        if (TextUtils.isEmpty(adCode)||isCouponDialogShowing())
            return;
        //公告弹窗
        if (!isAdded()) return;
        AppNoticeManager manager = new AppNoticeManager();
        // The callback reports whether the notice was shown; false leads to the nearby popup.
        manager.getAppNotice(false, activity, getChildFragmentManager(), this, adCode, null, isShown -> handleNoticeShown(isShown));
    }

}
