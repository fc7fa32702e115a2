/*
 * Shows stations for an area as markers on an AMap map around the device location cached in
 * AppLocationSaver. onCreate loads the two station icons and the cached coordinates, then sets up
 * the map. onPostCreate adds the location marker and asks the presenter for stations by area and
 * app code. The result arrives in showStationMarkers, which adds one marker per station and fits
 * the camera around the location. The stations list holds every added position and is what the
 * camera fit measures. The activity forwards its lifecycle callbacks to the map view.
 */
package com.pelmelin.cdm.app.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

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
import com.pelmelin.cdm.R;
import com.pelmelin.cdm.api.resp.StationMapBean;
import com.pelmelin.cdm.app.mvp.contracts.StationMapActivityContract;
import com.pelmelin.cdm.app.mvp.presenters.StationMapActivityPresenter;
import com.pelmelin.cdm.cache.AppLocationSaver;
import com.pelmelin.cdm.databinding.ActivityStationMapBinding;
import com.pelmelin.framework.base.BaseMvpActivity;
import com.pelmelin.framework.common.click.OnClick;
import com.pelmelin.framework.common.util.autoparam.AutoParam;

import java.util.ArrayList;
import java.util.List;

public class StationMapActivity extends BaseMvpActivity<StationMapActivityContract.Presenter, ActivityStationMapBinding> implements
        StationMapActivityContract.View, AMap.OnMarkerClickListener {

    /**
     * Filled from the "areaCode" intent extra that createIntent writes, and passed unchanged to
     * the presenter's station request.
     */
    @AutoParam(key = "areaCode")
    private String areaCode;

    /**
     * Filled from the "appCode" extra, and sent along with areaCode in the same request.
     */
    @AutoParam(key = "appCode")
    private String appCode;

    /**
     * Created in addLocationMarker; fitCameraToStations uses it without a null check, so it must
     * exist before any station result is fitted.
     */
    private Marker locationMarker;
    private AMap aMap;
    private UiSettings uiSettings = null;
    /**
     * Positions of the station markers added so far, in the order added; computeBounds mirrors
     * each of them around the cached location.
     */
    private List<LatLng> stations = new ArrayList<>();
    private BitmapDescriptor directSaleIcon;
    private BitmapDescriptor commonIcon;
    /**
     * Read once in onCreate from the cached location; onClick treats a longitude and latitude that
     * are both zero as no known location.
     */
    private double longitude;
    private double latitude;

    public static Intent createIntent(Context context, String areaCode, String appCode){
        Intent intent = new Intent(context, StationMapActivity.class);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("appCode", appCode);
        return intent;
    }

    /**
     * Gets the map, its UI settings and the marker listener only on the first call; later calls
     * just reapply initMapSettings.
     */
    private void initMap(){
        if(aMap == null) {
            aMap = binding.map.getMap();
            uiSettings = aMap.getUiSettings();
            aMap.setOnMarkerClickListener(this);
        }
        initMapSettings();
    }

    @Override
    public void showStationMarkers(List<StationMapBean> stationMarkers) {
        // A null or empty result leaves the map unchanged, so the camera stays on the location
        // marker.
        if(stationMarkers == null || stationMarkers.isEmpty()){
            return;
        }
        addStationMarkers(stationMarkers);
        fitCameraToStations();
    }

    public void addStationMarkers(List<StationMapBean> stationMarkers) {
        try {
            for (int i = 0; i < stationMarkers.size(); i++) {
                StationMapBean bean = stationMarkers.get(i);
                // LatLng takes latitude first, so the bean's latitude and longitude go in that
                // order.
                stations.add(new LatLng(bean.getStationLat(), bean.getStationLng()));
                aMap.addMarker(new MarkerOptions().position(stations.get(i))
                        .icon(bean.getIsDircetSale() == 1 ? directSaleIcon : commonIcon)).showInfoWindow();
            }
        } catch (Throwable e) {
            // A failure stops the loop, so markers already added stay on the map; the error is
            // only printed.
            e.printStackTrace();
        }
    }

    /**
     * 以当前坐标的点为中心 得到一个边界 先计算列表中各点
     * 相对当前坐标的点的对称点 然后把这两组点都纳入边界
     */
    public LatLngBounds computeBounds(LatLng currentLatLng, List<LatLng> latLngList){
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // Without a current point the builder is built having included no point at all.
        if(currentLatLng == null)
            return builder.build();
        for(int i = 0; i < latLngList.size(); i++){
            LatLng latLng = latLngList.get(i);
            //计算列表中该点相对当前坐标的点的对称点
            LatLng symmetryLatLng = new LatLng((currentLatLng.latitude * 2) - latLng.latitude, (currentLatLng.longitude * 2) - latLng.longitude);
            builder.include(latLng);
            builder.include(symmetryLatLng);
        }
        return builder.build();
    }

    public void addLocationMarker() {
        // An anchor of 0.5, 0.5 centers the icon on the coordinate instead of placing its bottom
        // edge there.
        locationMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_location))
                .position(new LatLng(latitude, longitude)));
        locationMarker.showInfoWindow();
        aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }
    @Override
    protected StationMapActivityContract.Presenter createPresenter() {
        return new StationMapActivityPresenter();
    }

    public void fitCameraToStations() {
        // This returns early while no station has arrived yet, which is why the call from
        // onPostCreate changes nothing.
        if (stations == null || !(stations.size() > 0)) {
            return;
        }
        if (null == aMap) {
            return;
        }
        locationMarker.setVisible(true);
        locationMarker.showInfoWindow();
        LatLng location = new LatLng(latitude, longitude);
        LatLngBounds bounds = computeBounds(location, stations);
        // Fits the mirrored bounds with 50 pixels of padding, so the cached location ends up in
        // the middle of the view.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
    }

    private void initMapSettings(){
        uiSettings.setLogoPosition(0);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomPosition(2);
        uiSettings.setMyLocationButtonEnabled(false);
        // The built-in location layer and its button stay off; the location is shown through
        // locationMarker instead, although the layer's style is still set below.
        aMap.setMyLocationEnabled(false);
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_location));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.anchor(0.5f, 0.5f);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

    }

    @OnClick({R.id.ivBack, R.id.ivMyLocation})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivMyLocation:
                // Both coordinates at zero mean no cached location, so the map setup is rerun
                // instead of moving the camera.
                if((longitude == 0 && latitude == 0)){
                    initMap();
                }else {
                    aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                    // Centers on the cached location and then sets zoom level 14.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarVisibility(View.GONE);
        // The map view needs its own onCreate with the saved state before the map is used, so this
        // must run before initMap.
        binding.map.onCreate(savedInstanceState);
        directSaleIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_direct_big);
        commonIcon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_common_big);
        // The location is read once here, so later updates to the cached location do not reach
        // this screen.
        longitude = AppLocationSaver.INSTANCE.getAppLocation().getLongitude();
        latitude = AppLocationSaver.INSTANCE.getAppLocation().getLatitude();
        initMap();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fitCameraToStations();
        // The marker is created before the station request goes out, so fitCameraToStations finds
        // it when the stations arrive.
        addLocationMarker();
        presenter.requestStationMap(areaCode, appCode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), 15));
        // After zooming to level 15 on the tapped marker, returning false leaves the default
        // marker-click handling in place.
        return false;
    }
}
