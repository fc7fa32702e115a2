/*
 * Shows a map of stations around the user's position, using the AMap SDK. Startup goes through
 * requestLocationPermission, which fetches the map and its UI settings once, sets up a continuous
 * location client and starts it. The location listener takes the first fix with error code 0,
 * places the user's marker and asks the presenter for nearby stations. Those come back through
 * showMapStations and are added as markers. Station positions build up in stationLatLngs and are
 * used to frame the camera with the user at the centre. The MapView lifecycle is forwarded from
 * the activity callbacks, and location is stopped in onStop and released in onDestroy.
 */
package com.caldano.android.app.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.blankj.utilcode.util.PermissionUtils;
import com.caldano.android.R;
import com.caldano.android.api.resp.StationMapBean;
import com.caldano.android.app.mvp.contracts.StationMapActivityContract;
import com.caldano.android.app.mvp.presenters.StationMapActivityPresenter;
import com.caldano.android.databinding.ActivityStationMapBinding;
import com.caldano.framework.base.BaseMvpActivity;
import com.caldano.framework.common.click.OnClick;
import com.caldano.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class StationMapActivity extends BaseMvpActivity<StationMapActivityContract.Presenter, ActivityStationMapBinding> implements StationMapActivityContract.View ,
        AMap.OnMarkerClickListener {
    /**
     * Read under the key "appCode", the same extra key that newIntent writes; it is passed with
     * areaCode to loadNearbyStations.
     */
    @AutoParam(key = "appCode")
    private String appCode;
    @AutoParam(key = "areaCode")
    private String areaCode;
    //地图sdk 控制类
    private AMap aMap;
    private UiSettings uiSettings = null;

    //直销桩marker icon
    private BitmapDescriptor directStationIcon;
    //普通桩的marker iocn
    private BitmapDescriptor commonStationIcon;

    //定位服务
    private AMapLocationClient locationClient = null;
    //定位参数配置
    private AMapLocationClientOption locationOption = null;

    /**
     * Requested together by requestLocationPermission; the map is set up whether or not they are
     * granted.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };
    /**
     * Counts every listener callback, whether or not it succeeds; once it exceeds 10 the client is
     * stopped, and onClick resets it to 0 before a retry.
     */
    private int locationAttempts = 0;
    /**
     * Set only after a fix with error code 0; onClick checks it together with the zero coordinates
     * to decide whether there is a position to move to.
     */
    private boolean located = false;
    private double longitude;
    private double latitude;
    private Marker myLocationMarker;
    /**
     * Positions of every station marker added so far, in the order they were added; buildBounds
     * frames the camera around them.
     */
    private List<LatLng> stationLatLngs = new ArrayList<>();
    /**
     * 定位听服务
     **/
    AMapLocationListener locationListener = aMapLocation -> {
        // Runs on each update from the client, about every 2 s given the interval in
        // createLocationOption, until stopLocation is called. The check comes before the increment
        // at the end, so with the counter starting at 0 the client is stopped on the twelfth
        // callback, when the counter reads 11.
        if (null != aMapLocation) {
            if (locationAttempts > 10) {
                locationClient.stopLocation();
                Timber.a("达到最大定位次数,停止定位");
            }
            // Error code 0 is the success case; stopping the client first means only this first
            // fix sets the position and loads stations.
            if (aMapLocation.getErrorCode() == 0) {
                locationClient.stopLocation();
                Timber.a("定位成功,城市：名称:%s：城市编码%s，经纬度:%s：%s", aMapLocation.getCity(), aMapLocation.getCityCode(), aMapLocation.getLongitude(), aMapLocation.getLatitude());
                this.longitude = aMapLocation.getLongitude();
                this.latitude = aMapLocation.getLatitude();
                this.located = true;
                // The marker must exist before fitStationsInView, which calls setVisible on it;
                // fitStationsInView returns early while no station positions have been collected.
                addMyLocationMarker();
                fitStationsInView();
                // The presenter's result comes back through showMapStations, which adds the
                // station markers.
                presenter.loadNearbyStations(areaCode,appCode);

            } else {
                Timber.a("location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }

        } else {
            if (locationAttempts > 10) {
                locationClient.stopLocation();
                Timber.a("达到最大定位次数,停止定位");
            }
        }
        // Counted for every callback, including a null location and the successful one.
        locationAttempts++;
    };

    /**
     * Builds the client settings: high-accuracy continuous mode with GPS first, an update every 2
     * s, a 15 s network timeout, address data, Wi-Fi scanning and cached positions.
     */
    private AMapLocationClientOption createLocationOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否GPS优先
        option.setGpsFirst(true);
        // 设置网络请求超时时间
        option.setHttpTimeOut(15 * 1000);
        // 设置定位间隔
        option.setInterval(2 * 1000);
        // 设置是否需要返回地址信息
        option.setNeedAddress(true);
        // 设置是否只定位一次
        option.setOnceLocation(false);
        option.setOnceLocationLatest(false);
        // Called statically on the option class, so the protocol is a class-level setting and not
        // a field of this option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); // 切换为HTTP协议
        // 设置是否使用传感器
        option.setSensorEnable(false);
        // 设置是否开启wifi扫描
        option.setWifiScan(true);
        // 设置是否使用缓存定位
        option.setLocationCacheEnable(true);
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return option;
    }

    /**
     * Needs aMap and uiSettings to be set already; the permission callbacks set them just before
     * calling this. Each call creates a new AMapLocationClient and replaces the previous
     * reference.
     */
    private void initLocationAndMap() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        //初始化定位
        locationClient = new AMapLocationClient(getApplicationContext());
        //初始化AMapLocationClientOption对象
        locationOption = createLocationOption();
        locationClient.setLocationOption(locationOption);
        //设置定位监听
        locationClient.setLocationListener(locationListener);

        //初始化地图
        uiSettings.setLogoPosition(0);
        //控制缩放机制
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomPosition(2);
        uiSettings.setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。

        // Turns on the SDK's own location layer, styled below; it is separate from
        // myLocationMarker, which the listener adds.
        aMap.setMyLocationEnabled(true); //设置为true表示启动显示定位蓝点，//设置为false表示隐藏定位蓝点并不进行定位，默认是false。
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_location));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // The 0.5, 0.5 anchor centres the icon on the position. The zero-alpha stroke and fill
        // colours above hide the accuracy circle, so only the icon shows.
        myLocationStyle.anchor(0.5f, 0.5f);
        // 定位一次，且将视角移动到地图中心点。
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
    }

    public static Intent newIntent(Context context, String areaCode,String appCode) {
        Intent intent = new Intent(context, StationMapActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("appCode", appCode);
        return intent;
    }

    /**
     * Both PermissionUtils callbacks run the same setup, so the map and location client start
     * whether or not permission is granted; only b() also shows a toast. The map object is fetched
     * once and reused on later calls.
     */
    private void requestLocationPermission() {
        PermissionUtils permissionUtils = PermissionUtils.u(permissions);
        permissionUtils.l(new PermissionUtils.SimpleCallback() {
            @Override
            public void a() {
                if (null == aMap) {
                    // The marker click listener is registered with the map only on this first
                    // fetch.
                    aMap = binding.map.getMap();
                    uiSettings = aMap.getUiSettings();
                    aMap.setOnMarkerClickListener(StationMapActivity.this);
                }
                initLocationAndMap();
                startLocation();
            }

            @Override
            public void b() {
                getToast().show("请先到设置中开启定位权限");
                if (null == aMap) {
                    aMap = binding.map.getMap();
                    uiSettings = aMap.getUiSettings();
                    aMap.setOnMarkerClickListener(StationMapActivity.this);
                }
                initLocationAndMap();
                startLocation();
            }
        });
        permissionUtils.w();
    }

    /**
     * Applies the stored option again before starting; locationClient must already exist, so this
     * only runs after initLocationAndMap.
     */
    private void startLocation() {
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * Adds each bean's latitude and longitude to stationLatLngs and places a marker there. The
     * direct-sale icon is used when getIsDircetSale() is 1, and the common icon for any other
     * value. Any exception ends the loop and is only printed, so markers already added stay on the
     * map.
     */
    public void addStationMarkers(List<StationMapBean> stationMapBeans) {
        try {
            for (int i = 0; i < stationMapBeans.size(); i++) {
                StationMapBean bean = stationMapBeans.get(i);
                stationLatLngs.add(new LatLng(bean.getStationLat(), bean.getStationLng()));
                aMap.addMarker(new MarkerOptions()
                        .position(stationLatLngs.get(stationLatLngs.size() - 1))
                        .icon(bean.getIsDircetSale() == 1 ? directStationIcon : commonStationIcon)
                ).showInfoWindow();
            }
        } catch (Throwable e) {
            //错误处理
            e.printStackTrace();
        }
    }

    /**
     * 根据集合创建边界对象
     *
     * @param myLocation  我的位置
     * @param stations  站点位置列表
     * @return 边界对象
     */
    public LatLngBounds buildBounds(LatLng myLocation, List<LatLng> stations) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // With a null location the loop is skipped and build() runs on a builder that holds no
        // points.
        if (myLocation != null) {
            for (int i = 0; i < stations.size(); i++) {
                LatLng latitude = stations.get(i);
                // 以我的位置为中心取对称点，使我的位置居中
                LatLng latitude2 = new LatLng((myLocation.latitude * 2) - latitude.latitude, (myLocation.longitude * 2) - latitude.longitude);
                // Each station is included together with its reflection through myLocation, so the
                // box is symmetric and centred on the user. Example: myLocation (30.0, 120.0) and
                // a station at (30.1, 120.2) give the mirror point (29.9, 119.8).
                builder.include(latitude);
                builder.include(latitude2);
            }

        }
        return builder.build();
    }

    /**
     * Adds a separate marker at the stored fix; the listener calls this only after latitude and
     * longitude are set.
     */
    public void addMyLocationMarker() {
        this.myLocationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_location))
                .position(new LatLng(latitude, longitude)));
        myLocationMarker.showInfoWindow();
    }

    @Override
    protected StationMapActivityContract.Presenter createPresenter() {
        return new StationMapActivityPresenter();
    }


    /**
     * Frames the camera on the collected stations with a padding of 50. It returns early while
     * there are no station positions or no map; otherwise myLocationMarker must be non-null.
     */
    public void fitStationsInView() {
        if (stationLatLngs==null||stationLatLngs.size()<=0){
            return;
        }
        if (aMap==null){
            return;
        }
        //将点缩放到合适的视野
        myLocationMarker.setVisible(true);
        myLocationMarker.showInfoWindow();
        LatLngBounds boundsBuilder = buildBounds(new LatLng(this.latitude,this.longitude),stationLatLngs);
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder,50));

    }


    @OnClick({R.id.ivBack, R.id.ivMyLocation})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ivBack: {

                onBackPressed();
            }
            break;
            //当前点击的是我的位置,移动到当前位置并以屏幕中心动画放大
            case R.id.ivMyLocation: {
                // A position of 0,0 is treated as no fix. A retry is allowed only after at least
                // 10 attempts: it resets the counter and reruns the whole permission and setup
                // path. Before that, the tap does nothing.
                if (!located && longitude == 0 && latitude == 0) {
                    if (this.locationAttempts >= 10) {
                        this.locationAttempts = 0;
                        Timber.a("重置定位次数");
                        requestLocationPermission();
                    }
                } else {
                    // Centres on the stored position, then sets zoom level 14.
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));
                }
            }
            break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        // The MapView receives each activity lifecycle call; onCreate with the saved state comes
        // before the map is fetched in the permission callback.
        binding.map.onCreate(savedInstanceState);
        // The station icons are assigned after this call; only addStationMarkers uses them.
        requestLocationPermission();
        //初始化两个图片
        directStationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_direct_big);
        commonStationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_common_big);
    }

    @Override
    protected void onDestroy() {
        // Stops updates and releases the client, then nulls both references so that onStop's null
        // check skips them.
        super.onDestroy();
        binding.map.onDestroy();
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        //点击marker时缩放视图到该点
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(),15));
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();

        binding.map.onPause();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
        if (locationClient != null && !located && locationAttempts <= 10) {
            locationClient.startLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates when the activity is no longer visible; onResume restarts them while
        // no fix has been taken and the attempt limit has not been passed.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public void showMapStations(List<StationMapBean> stationMapBeans) {
            // A null or empty list is ignored, so existing markers and stationLatLngs stay as they
            // were.
            if (stationMapBeans!=null&&!stationMapBeans.isEmpty()){
                addStationMarkers(stationMapBeans);
                fitStationsInView();
            }
    }
}
