/*
 * Shows charging stations on an AMap map around a reference point, which is either the device's
 * own position or a place picked in a search screen. A location result comes from the fragment's
 * own request, from MainActivity's live data or from an EventBus select event. It sets the shared
 * coordinate text, the area code and needsReload. loadStationMap then runs at once if the fragment
 * is resumed, or else at the next onResume. It fetches stations for the area code with the current
 * filters, fits the camera and fills a cluster overlay. Tapping a single-station cluster loads its
 * detail, and showStationInfo slides the bottom card into view. The order onAttach, onCreateView,
 * onViewCreated matters: the map, the views and the activity must exist before any load or click.
 */
package com.pelmelin.cdm.app.ui.fragments;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.ApiHelper;
import com.pelmelin.cdm.api.RespObserver;
import com.pelmelin.cdm.api.params.CitySearchResultParams;
import com.pelmelin.cdm.api.params.LocationParams;
import com.pelmelin.cdm.api.req.StationMapReq;
import com.pelmelin.cdm.api.resp.MapFilterBean;
import com.pelmelin.cdm.api.resp.Resp;
import com.pelmelin.cdm.api.resp.StationInMapInfoBean;
import com.pelmelin.cdm.api.resp.StationMapInfoBean;
import com.pelmelin.cdm.api.transformers.ResponseTransformer;
import com.pelmelin.cdm.app.events.Event;
import com.pelmelin.cdm.app.ui.activities.CityStationSearchActivity;
import com.pelmelin.cdm.app.ui.activities.MainActivity;
import com.pelmelin.cdm.app.ui.activities.MapScreenActivity;
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity;
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity;
import com.pelmelin.cdm.app.ui.util.PowerPileStyle;
import com.pelmelin.cdm.constant.APPTYPE;
import com.pelmelin.cdm.utils.LocationUtils;
import com.pelmelin.cdm.utils.MapScreenDataHelper;
import com.pelmelin.cdm.utils.NavigationHelper;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.cdm.utils.data.MapDataSender;
import com.pelmelin.cdm.widgets.map_cluster.ClusterItem;
import com.pelmelin.cdm.widgets.map_cluster.ClusterOverlayV1;
import com.pelmelin.cdm.widgets.map_cluster.RegionItem;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.click.ClickBinder;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;
import com.pelmelin.framework.common.util.lifecycle.rx2.LifecyleProviderCompat;
import com.pelmelin.framework.common.util.req.ReqCompat;
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import top.androidman.SuperButton;

/**
 * @description : 首页地图Fragment
 */
public class StationMapFragment extends Fragment {

    /**
     * Obtained once in initMap and then reused, because rootView and its map view are inflated
     * only once.
     */
    private AMap aMap;
    private UiSettings uiSettings = null;

    private Activity activity;
    private TextureMapView mapView;

    /**
     * Numeric own-device coordinates. They change only on a location result (applyLocation, or a
     * select event flagged as location), never for a searched place, so updateSelectedLocation can
     * compare a picked point against them.
     */
    private double lngValue;
    private double latValue;
    /**
     * Text coordinates of the current reference point, own or searched. They are sent to the API,
     * used as the camera base and used as the navigation start; empty text means no point is known
     * yet.
     */
    private String lngText;
    private String latText;
    private String cityName;
    /**
     * Area code of the reference point; without it loadStationMap sends no request.
     */
    private String adCode;
    private String poiName;
    private String addressName;
    /**
     * Starts true so the first onResume loads. Only a successful load clears it, and each new
     * location sets it again.
     */
    private boolean needsReload = true;
    /**
     * True only between onResume and onPause, so applyLocation loads at once only while the
     * fragment is visible.
     */
    private boolean resumed;
    /**
     * Starting zoom. moveCameraToStations replaces it with 12 or 13, and later marker moves reuse
     * that value.
     */
    private float zoomLevel = 13f;
    /**
     * True when the reference point came from a search; sendRefresh receives its negation.
     */
    private boolean fromSearch = false;
    private MapScreenDataHelper dataHelper;

    /**
     * Created lazily by moveToMyLocation and moved on each later location.
     */
    private Marker myMarker;
    /**
     * Exists only while a searched point differs from the own position; updateSelectedLocation
     * removes it otherwise.
     */
    private Marker selectMarker;
    private ClusterOverlayV1 clusterOverlay;

    private LinearLayout cardParentLayout;
    private ConstraintLayout cardRootLayout;
    private TextView locationView;
    private TextView descView;
    private TextView nameView;
    private TextView distanceView;
    private TextView stopTimeView;
    private TextView priceView;
    private ImageView screenIcon;
    private TagFlowLayout installationFlow;

    /**
     * Two decimals for the distance text, e.g. 1.5 becomes "1.50".
     */
    private DecimalFormat distanceFormat = new DecimalFormat("0.00");
    /**
     * Four decimals; showStationInfo uses it for the price figure.
     */
    private DecimalFormat coordFormat = new DecimalFormat("0.0000");

    private NavigationHelper navigationHelper;
    private LocationUtils locationUtils = new LocationUtils();

    private IDialog loadingDialog;

    private StationInMapInfoBean stationInfo;
    private List<MapFilterBean> filterList;
    private List<String> filterNames;

    /**
     * Kept across view recreations so onCreateView can reuse it instead of inflating again.
     */
    private View rootView;

    /**
     * 根据站点列表自动调整地图缩放比
     *
     * @param resp 站点列表
     */
    private void moveCameraToStations(List<StationMapInfoBean> resp) {
        // An empty or null list leaves the camera where it is.
        if (resp == null || resp.isEmpty()) {
            return;
        }
        // Without reference text there is no base to measure from.
        if (TextUtils.isEmpty(latText) || TextUtils.isEmpty(lngText)) {
            return;
        }
        LatLng base = new LatLng(Double.parseDouble(latText), Double.parseDouble(lngText));
        //判断起始缩放等级 ( 当附近10千米内有3个站点时 zoom = 13，否则 zoom = 12 )
        int count = 0;
        boolean needZoomed = false; //是否放大至13
        // Stops at the third station within 10 km. For distances 2, 15, 4 and 8 km the count goes
        // 1, 1, 2, 3, so the zoom is 13. With only two stations that close, the loop ends with the
        // zoom at 12.
        for (int i = 0; i < resp.size(); i++) {
            // calculateLineDistance returns metres, so dividing by 1000 gives kilometres for the
            // 10 km test.
            float distance = AMapUtils.calculateLineDistance(base, new LatLng(resp.get(i).getStationLat(), resp.get(i).getStationLng())) / 1000; //距离（千米）
            if (distance < 10) {
                count++;
            }
            if (count >= 3) {
                needZoomed = true;
                break;
            }
        }
        //动画移动至默认缩放结果
        zoomLevel = needZoomed ? 13f : 12f;
        // When the current zoom already matches, the camera only pans to the base and the user
        // keeps the same scale.
        float endZoom = aMap.getCameraPosition().zoom;
        if (endZoom != zoomLevel) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(base, zoomLevel));
        } else {
            aMap.animateCamera(CameraUpdateFactory.newLatLng(base));
        }
    }

    /**
     * 更新筛选信息
     */
    private void buildFilterLists() {
        // Turns the flat list of filter entries from the screen helper into groups by type, plus a
        // flat list of the entry names.
        List<MapFilterBean.MapFliterListBean> mapFilterList = dataHelper.getMapFilterList();
        List<MapFilterBean> filter = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (mapFilterList != null) {
            //检索类型
            for (int i = 0; i < mapFilterList.size(); i++) {
                MapFilterBean bean = new MapFilterBean();
                bean.setType(mapFilterList.get(i).get_type());
                bean.setName(mapFilterList.get(i).get_typeName());
                // Whether a second entry of the same type is skipped depends on how MapFilterBean
                // defines equals.
                if (!filter.contains(bean)) {
                    filter.add(bean);
                }
            }
            //检索子类型
            for (int i = 0; i < filter.size(); i++) {
                List<MapFilterBean.MapFliterListBean> children = new ArrayList<>();
                for (int j = 0; j < mapFilterList.size(); j++) {
                    if (filter.get(i).getType() == mapFilterList.get(j).get_type()) {
                        children.add(mapFilterList.get(j));
                        names.add(mapFilterList.get(j).getName());
                    }
                }
                filter.get(i).setMapFliterList(children);
            }
            filterList = filter;
            filterNames = names;
        } else {
            // With no stored filters, both fields become null, so the request carries no filter
            // list and the screen icon shows the plain image.
            filterList = null;
            filterNames = null;
        }
    }

    /**
     * 加载地图站点列表
     */
    private void loadStationMap() {
        // Without an area code nothing is fetched and needsReload stays set, so a later onResume
        // tries again.
        if (TextUtils.isEmpty(adCode)) {
            return;
        }
        // Filters are rebuilt on every load, so choices made in MapScreenActivity take effect when
        // onScreenResult calls this method.
        buildFilterLists();
        // The icon shows whether any filter group is active.
        if (filterList != null && !filterList.isEmpty()) {
            screenIcon.setImageResource(R.mipmap.ic_has_screen);
        } else {
            screenIcon.setImageResource(R.mipmap.ic_screen);
        }
        StationMapReq req = new StationMapReq();
        req.setAreaCode(adCode);
        req.setMapFliterResList(filterList);
        // Reports the refresh with the filter names, before the request starts.
        MapDataSender.getInstance().sendRefresh(!fromSearch, filterNames);
        // Both callbacks dismiss the dialog, so it closes on success and on failure.
        loadingDialog.show();
        // Bound until DESTROY_VIEW so that no callback touches views after the fragment's view is
        // gone.
        ApiHelper.getApi().findStationMap(req)
                .compose(ResponseTransformer.create())
                .compose(LifecyleProviderCompat.getFragmentProxy(this).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<List<StationMapInfoBean>>>() {
                    @Override
                    public void onSuccess(Resp<List<StationMapInfoBean>> resp) {
                        super.onSuccess(resp);
                        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.MAP);
                        CommonDataSender.getInstance().clearNavRecords(CommonDataSender.NavEventType.DETAIL);
                        // Cleared only here, so a failed request leaves the reload pending for the
                        // next onResume.
                        needsReload = false;
                        // The camera is placed before the clusters are rebuilt from the same list;
                        // a null list clears the overlay but leaves the camera alone.
                        moveCameraToStations(resp.getData());
                        updateClusters(resp.getData());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 加载站点详情
     *
     * @param id 站点id
     */
    private void loadStationDetail(String id) {
        loadingDialog.show();
        // Sends the area code and the reference coordinates; the returned bean carries the
        // distance shown on the card.
        ApiHelper.getApi().findStationByStationId(id, adCode, latText, lngText)
                .compose(ResponseTransformer.create())
                .compose(LifecyleProviderCompat.getFragmentProxy(this).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(new RespObserver<Resp<StationInMapInfoBean>>() {
                    @Override
                    public void onSuccess(Resp<StationInMapInfoBean> resp) {
                        super.onSuccess(resp);
                        showStationInfo(resp.getData());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * 根据定位信息获取location名
     */
    private String getLocationName(AMapLocation amapLocation, boolean needShorten) {
        // A null location gives a fixed placeholder text.
        if (amapLocation == null) {
            return "暂无位置信息";
        }
        // Prefers the POI name, then the address, then the city. Only the first two are shortened;
        // the city is returned whole.
        if (TextUtils.isEmpty(amapLocation.getPoiName())) {
            if (TextUtils.isEmpty(amapLocation.getAddress())) {
                return amapLocation.getCity();
            } else {
                return needShorten ? shortenName(amapLocation.getAddress()) : amapLocation.getAddress();
            }
        } else {
            return needShorten ? shortenName(amapLocation.getPoiName()) : amapLocation.getPoiName();
        }
    }

    private void initMap() {
        // The guard makes the settings and the info window adapter apply once per map.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            setupUiSettings();
            // Each info window is inflated from a layout and shows the marker's title, such as
            // "当前位置" for myMarker. getInfoContents returns null because getInfoWindow supplies the
            // whole window.
            aMap.setInfoWindowAdapter(
                    new AMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            //实现 Marker 内容信息窗口展示
                            View infoWindow = LayoutInflater.from(activity).inflate(R.layout.item_map_marker, null, false);
                            //渲染视图
                            TextView textView = infoWindow.findViewById(R.id.tvContent);
                            textView.setText(marker.getTitle());
                            return infoWindow;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }
                    }
            );
        }
    }

    /**
     * Needs aMap and uiSettings to be set already; initMap calls it right after assigning both.
     */
    private void setupUiSettings() {
        uiSettings.setLogoPosition(0);
        uiSettings.setZoomControlsEnabled(false);// 控制是否显示缩放按钮。
        uiSettings.setZoomPosition(2);//设置缩放按钮的位置
        uiSettings.setMyLocationButtonEnabled(false);//不显示定位按钮图标
        uiSettings.setScaleControlsEnabled(true);//比例尺
        uiSettings.setRotateGesturesEnabled(false);//禁止旋转
        uiSettings.setTiltGesturesEnabled(false);//禁止倾斜手势
        // The built-in location layer stays off; myMarker draws the own position instead.
        aMap.setMyLocationEnabled(false);// 关闭定位图层
        MyLocationStyle locationStyle = new MyLocationStyle();
        BitmapDescriptor drawable = BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location);
        locationStyle.myLocationIcon(drawable);
        // A transparent stroke and fill keep the accuracy circle invisible in this style.
        locationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        locationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        locationStyle.anchor(0.5f, 0.5f);
        locationStyle.myLocationType(0);
        aMap.setMyLocationStyle(locationStyle);
    }

    /**
     * ClickBinder.bindFragment in onViewCreated connects these view ids to this method.
     */
    @OnClick({R.id.btnLocation, R.id.clCardRoot, R.id.ivScreen, R.id.tvDistance})
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the city and station search with the current reference point; its result
            // returns as a SelectLocationEvent.
            case R.id.btnLocation:
                startActivity(
                        CityStationSearchActivity.createIntent(
                                activity,
                                CityStationSearchActivity.FROM.MAP,
                                lngText, latText, cityName, addressName, adCode
                        ));
                break;
            case R.id.clCardRoot:
                // A tap on the card before any detail has loaded does nothing.
                if (stationInfo == null) {
                    return;
                }
                // Passes getStationId to the sender but getId to the detail screen.
                MapDataSender.getInstance().sendJumpStationDetail(stationInfo.getStationId());
                startActivity(StationDetailActivity.createIntent(
                        activity, "地图找站", adCode,
                        addressName, stationInfo.getId(), lngText, latText, null));
                break;
            case R.id.ivScreen:
                // The screen result reaches onScreenResult, which reloads only on RESULT_OK.
                ReqCompat.startFragmentForResult(this,
                        MapScreenActivity.createIntent(activity, adCode),
                        (resp, intent) -> onScreenResult(resp, intent));
                break;
            case R.id.tvDistance:
                // Any exception, for example from parsing empty coordinate text, ends the click
                // without navigating.
                try {
                    if (stationInfo == null){
                        return;
                    }
                    // The start point is the current reference point, named by the full address
                    // name.
                    Poi startPoi = new Poi(addressName, new LatLng(Double.parseDouble(latText), Double.parseDouble(lngText)), null);
                    Poi endPoi = new Poi(stationInfo.getAddress(), new LatLng(stationInfo.getStationLat(), stationInfo.getStationLng()), null);
                    NavigationHelper.NavEndPageParams params = new NavigationHelper.NavEndPageParams();
                    params.setCityCode(adCode);
                    params.setNavName(addressName);
                    params.setStationInfoId(stationInfo.getId());
                    params.setCurrentLat(latText);
                    params.setCurrentLng(lngText);
                    navigationHelper.startNavigation(activity, CommonDataSender.NavEventType.MAP, stationInfo.getId(), stationInfo.getStationName(), startPoi, endPoi, params,null);
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout and the map view are created only on the first call. Later calls return the
        // same retained view, so the map keeps its state.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_station_map, container, false);
            mapView = rootView.findViewById(R.id.mapView);
            mapView.onCreate(savedInstanceState);
            initMap();
        }
        // The retained view may still belong to the old container. Adding a view that already has
        // a parent throws, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) rootView.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view lives as long as the retained rootView, so it is destroyed with the fragment.
        if (mapView != null) {
            mapView.onDestroy();
        }
        // The overlay is also a lifecycle observer, but it is destroyed explicitly here as well.
        if (clusterOverlay != null) {
            clusterOverlay.onDestroy();
        }
        // Matches the registration in onViewCreated; the check keeps a second destroy from
        // failing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, applyLocation defers loading to onResume.
        resumed = false;
        mapView.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
        // Open info windows are closed so they are not still showing when the user comes back.
        if (myMarker != null) {
            myMarker.hideInfoWindow();
        }
        if (selectMarker != null) {
            selectMarker.hideInfoWindow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
        mapView.onResume();
        // Set after the map resumes, so a load started now runs against a live map.
        resumed = true;
        // A location changed while paused, or a load that failed or never ran, is handled here.
        if (needsReload) {
            loadStationMap();
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view needs the outState to restore itself through onCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    public void onSelectLocationEvent(Event.SelectLocationEvent event) {
        if (event == null || event.getParams() == null) {
            return;
        }
        CitySearchResultParams params = event.getParams();
        if (params == null) {
            return;
        }

        // Only the own-position result updates the numeric coordinates below; a searched point
        // changes just the text fields, the area code and the names.
        fromSearch = !params.isLocation();
        cityName = params.getCity();
        lngText = params.getPoiLng();
        latText = params.getPoiLat();
        adCode = params.getAdCode();
        poiName = params.getPoiName();
        // Both names take the unshortened POI name; only the label text is shortened.
        addressName = params.getPoiName();
        if (params.isLocation()) {
            lngValue = Double.parseDouble(params.getPoiLng());
            latValue = Double.parseDouble(params.getPoiLat());
        }
        // An empty name leaves the previous label in place.
        if (!TextUtils.isEmpty(params.getPoiName())) {
            locationView.setText(shortenName(params.getPoiName()));
        }

        // The coordinate text is parsed again here, so text that is not a number throws before
        // needsReload is set.
        updateSelectedLocation(params.isLocation(), params.getPoiName(), Double.parseDouble(params.getPoiLat()), Double.parseDouble(params.getPoiLng()));
        // No load starts here. It runs at the next onResume, for example when the search screen
        // closes.
        needsReload = true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ClickBinder.bindFragment(this);
        // Needs the activity stored in onAttach.
        loadingDialog = Config.getUIProvider().createLoadingDialog(activity);
        cardParentLayout = rootView.findViewById(R.id.llCardParentRoot);
        cardRootLayout = rootView.findViewById(R.id.clCardRoot);
        locationView = rootView.findViewById(R.id.tvLocation);
        descView = rootView.findViewById(R.id.tvStationDesp);
        nameView = rootView.findViewById(R.id.tvStationName);
        distanceView = rootView.findViewById(R.id.tvDistance);
        stopTimeView = rootView.findViewById(R.id.tvStopTime);
        priceView = rootView.findViewById(R.id.tvPrice);
        installationFlow = rootView.findViewById(R.id.tagFlow);
        screenIcon = rootView.findViewById(R.id.ivScreen);
        dataHelper = MapScreenDataHelper.newInstance();
        // Posted so the card has been measured before it is moved below the screen.
        cardParentLayout.post(() -> hideCardOffscreen());
        navigationHelper = new NavigationHelper();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A location is requested only when the reference point is incomplete. After a view
        // recreation the retained fields usually skip this.
        if (TextUtils.isEmpty(lngText) || TextUtils.isEmpty(latText) || TextUtils.isEmpty(adCode)) {
            locationUtils.requestLocationFromFragment(this, true, (loadingResult, aMapLocation) -> {
                //发送定位结果
                EventBus.getDefault().post(new Event.MapFragmentOnLocationResultEvent(aMapLocation, loadingResult));
                // Every result is broadcast, but only a successful one changes the reference
                // point.
                if (loadingResult == APPTYPE.LOCATION_TYPE.SUCCESS) {
                    LocationParams locationParams = new LocationParams(loadingResult, aMapLocation);
                    applyLocation(locationParams);
                }
                return null;
            });
        }
        // The host must be MainActivity; otherwise the cast in observeLocation throws.
        observeLocation();
    }

    private void onScreenResult(int resp, Intent intent) {
        // A cancelled filter screen keeps the current stations.
        if (resp == Activity.RESULT_OK) {
            loadStationMap();
        }
    }

    private void hideCardOffscreen() {
        // Moves the card down by its own height plus 45 dp so it is fully hidden. A 300 px card at
        // density 3 moves 300 + 135 = 435 px.
        cardParentLayout.setTranslationY(cardRootLayout.getMeasuredHeight() + SizeUtils.dp2px(45));
    }

    /**
     * 接收定位通知：用于地图开启时时定位。
     *
     * @param locationParams 定位结果
     */
    private void onLocationEvent(LocationParams locationParams) {
        // Failed location results are ignored, so the map keeps its last reference point.
        if (locationParams.getType() == APPTYPE.LOCATION_TYPE.SUCCESS) {
            applyLocation(locationParams);
        }
    }

    /**
     * 地图聚类图标点击监听
     *
     * @param pickedMarker 被点击 Marker
     * @param clusterItems 聚类信息
     */
    private Boolean onClusterClick(Marker pickedMarker, List clusterItems) {
        //判断是否只有一条数据
        if (clusterItems.size() == 1) {
            //动画移动至该电站
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(((ClusterItem) clusterItems.get(0)).getPosition()));
            //加载该电站信息
            loadStationDetail(((ClusterItem) clusterItems.get(0)).getId());
            // Only the single-station case loads a detail and reports the click. A larger cluster
            // just zooms in so it can split apart.
            MapDataSender.getInstance().sendStationClick(((ClusterItem) clusterItems.get(0)).getId());
        } else {
            //当前范围内多条信息，根据item个计算气泡范围
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // The bounds grow to cover every item in the cluster.
            for (ClusterItem clusterItem : (List<ClusterItem>) clusterItems) {
                builder.include(clusterItem.getPosition());
            }
            // The bounds are shown with 50 dp of padding so the edge bubbles stay inside the view.
            LatLngBounds latLngBounds = builder.build();
            //动画移动至合适位置（所有item恰好都显示在范围内） 正常范围默认 50
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, SizeUtils.dp2px(50)));
        }
        // Returning true marks the click as handled.
        return true;
    }

    /**
     * 地图站点聚类清理回调：隐藏站点卡片
     */
    private Boolean hideCard() {
        // Uses the same offset as hideCardOffscreen, but animated over one second. The overlay
        // calls it through its clear callback.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardParentLayout, "translationY", cardRootLayout.getMeasuredHeight() + SizeUtils.dp2px(45));
        objectAnimator.setDuration(1000);
        objectAnimator.start();
        return true;
    }

    /**
     * 应用定位结果
     *
     * @param locationParams 结果
     */
    private void applyLocation(LocationParams locationParams) {
        // A location result always makes the own position the reference point again.
        fromSearch = false;
        cityName = locationParams.getAMapLocation().getCity();
        lngText = String.valueOf(locationParams.getAMapLocation().getLongitude());
        latText = String.valueOf(locationParams.getAMapLocation().getLatitude());
        latValue = locationParams.getAMapLocation().getLatitude();
        lngValue = locationParams.getAMapLocation().getLongitude();
        adCode = locationParams.getAMapLocation().getAdCode();
        // The shortened name goes to the label; the full name is used for search, the detail
        // screen and navigation.
        poiName = getLocationName(locationParams.getAMapLocation(), true);
        addressName = getLocationName(locationParams.getAMapLocation(), false);
        locationView.setText(poiName);
        // Must run after latValue and lngValue are set, because moveToMyLocation reads them.
        moveToMyLocation();
        needsReload = true;
        // While paused, needsReload carries the load over to onResume.
        if (resumed) {
            loadStationMap();
        }
    }

    private List<ClusterItem> buildClusterItems(List<StationMapInfoBean> resp) {
        List<ClusterItem> items = new ArrayList<>();
        for (int i = 0; i < resp.size(); i++) {
            // Each station becomes a cluster item holding its id and name, which onClusterClick
            // uses for the detail request.
            LatLng region = new LatLng(resp.get(i).getStationLat(), resp.get(i).getStationLng(), false);
            items.add(new RegionItem(region, resp.get(i).getId(), resp.get(i).getStationName()));
        }
        return items;
    }

    private void observeLocation() {
        ((MainActivity) activity).locationLiveData.observe(getViewLifecycleOwner(), locationParams -> onLocationEvent(locationParams));
    }

    @SuppressLint("SetTextI18n")
    private String shortenName(String src) {
        // Keeps the first 8 characters and adds "...", so a 10-character name becomes 11
        // characters; shorter names are returned as they are.
        if (src.length() > 8) {
            return src.substring(0, 8) + "...";
        } else {
            return src;
        }
    }

    private void moveToMyLocation() {
        // Created on first use and then only moved, so at most one own-position marker exists.
        if (myMarker == null) {
            myMarker = aMap.addMarker(
                    new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location))
            );
            myMarker.setTitle("当前位置");
        }
        LatLng myLocation = new LatLng(latValue, lngValue);
        myMarker.setPosition(myLocation);
        // Uses the zoom chosen by the last station load, or 13 before any load.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, zoomLevel);
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * 刷新聚合图标信息
     */
    private void updateClusters(List<StationMapInfoBean> resp) {
        // An existing overlay is reused; a null list clears its items instead of rebuilding it.
        if (clusterOverlay != null) {
            if (resp == null) {
                clusterOverlay.setItems(new ArrayList<>());
            } else {
                clusterOverlay.setItems(buildClusterItems(resp));
            }
            return;
        }
        // When no overlay exists yet, a null list creates nothing, so the first overlay comes from
        // a successful load.
        if (resp != null) {
            clusterOverlay =
                    new ClusterOverlayV1(
                            activity, aMap, buildClusterItems(resp), SizeUtils.dp2px(50));
            //地图聚类覆盖物,绑定lifecycle,自动销毁
            getLifecycle().addObserver(clusterOverlay);
            // Cluster clicks lead to onClusterClick and clears lead to hideCard.
            clusterOverlay.setMarkerClickListener((pickedMarker, clusterItems) -> onClusterClick(pickedMarker, clusterItems));
            clusterOverlay.setClearCallback(() -> hideCard());
        }
    }

    @SuppressLint("SetTextI18n")
    public void showStationInfo(StationInMapInfoBean resp) {
        // Stored even when null, so a later card tap is ignored after an empty detail.
        stationInfo = resp;
        if (resp != null) {
            nameView.setText(resp.getStationName());
            // The distance is shown with two decimals, e.g. 1.5 gives "导航1.50km".
            distanceView.setText(String.format("导航%skm", distanceFormat.format(resp.getDistance())));
            // With no closing hour, the row is hidden instead of left blank.
            if (TextUtils.isEmpty(resp.getEndBusineHour())) {
                stopTimeView.setVisibility(View.GONE);
            } else {
                stopTimeView.setVisibility(View.VISIBLE);
                stopTimeView.setText(resp.getEndBusineHour());
            }
            //电桩样式
            PileWrapperEntity pileWrapperEntity = new PileWrapperEntity();
            pileWrapperEntity.setCode(resp.getStopResume());
            pileWrapperEntity.setPosition(resp.getLeisurePile());
            pileWrapperEntity.setCount(resp.getPileNumber());
            pileWrapperEntity.setLabel(resp.getPowerStr());
            PowerPileStyle.fillPileView(descView, pileWrapperEntity);
            // SpanUtils applies the size, bold and colour only to the figure appended just before
            // them; the labels keep the default style.
            SpanUtils.with(priceView).append("优选价格　").append("¥ ").append(coordFormat.format(resp.getCompreDiscountFee())).setFontSize(SizeUtils.dp2px(20)).setBold().setForegroundColor(Color.parseColor("#CC000000")).append(" /度").create();
            // An empty list is set in place of null so the tag adapter always gets a list.
            if (resp.getInstallation() == null) {
                resp.setInstallation(new ArrayList<>());
            }
            installationFlow.setAdapter(new TagAdapter<String>(resp.getInstallation()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_station_tag, installationFlow, false);
                    SuperButton textView = view.findViewById(R.id.tvTagText);
                    textView.setText(s);
                    return view;
                }
            });
        }

        // The card slides up to its resting position even when the detail is null.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(cardParentLayout, "translationY", 0);
        objectAnimator.setDuration(1000);
        objectAnimator.start();
    }

    /**
     * 接收选址信息
     * 当前位置或者选址位置
     */
    public void updateSelectedLocation(boolean isLocation, String name, double lat, double lng) {
        if (selectMarker == null) {
            // Exact coordinate equality treats a picked point that matches the own position as the
            // own position. In that case no select marker is made.
            if (isLocation || ((latValue == lat) && (lngValue == lng))) {
                moveToMyLocation();
            } else {
                selectMarker = aMap.addMarker(
                        new MarkerOptions()
                                .anchor(0.5f, 0.5f)
                                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_select_location))
                );
                selectMarker.setTitle(name);
                LatLng myLocation = new LatLng(lat, lng);
                selectMarker.setPosition(myLocation);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, zoomLevel);
                aMap.animateCamera(cameraUpdate);
            }
        } else {
            if (isLocation || ((latValue == lat) && (lngValue == lng))) {
                // The select marker is removed and nulled, so the next different point creates a
                // new one.
                selectMarker.remove();
                selectMarker = null;
                moveToMyLocation();
            } else {
                // An existing select marker is moved and renamed instead of being added again.
                selectMarker.setTitle(name);
                LatLng myLocation = new LatLng(lat, lng);
                selectMarker.setPosition(myLocation);
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(myLocation, zoomLevel);
                aMap.animateCamera(cameraUpdate);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached for the dialog, the info window, the intents and the MainActivity cast, all of
        // which run after attach.
        this.activity = ((Activity) context);
    }

}
