/*
 * Requests location permissions from a Fragment or FragmentActivity, then runs a single
 * high-accuracy AMap location fix and reports each stage through one stored callback. A request
 * call registers this object as a lifecycle observer and asks PermissionX for the permission set.
 * The granted list then flows into handlePermissionResult, which saves the callback, builds the
 * client on first use and starts locating. The client's listener routes the fix to
 * onLocationChanged, which saves usable results through AppLocationSaver, reports SUCCESS or
 * ERROR, and stops the client. ON_STOP halts locating, while ON_DESTROY releases the client so the
 * next request rebuilds it.
 */
package com.pelmelin.cdm.utils

import android.Manifest
import android.annotation.SuppressLint

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.blankj.utilcode.util.PermissionUtils
import com.permissionx.guolindev.PermissionX
import com.pelmelin.cdm.cache.AppLocationSaver
import com.pelmelin.cdm.constant.APPTYPE
import com.pelmelin.framework.common.Config

import timber.log.Timber

class LocationUtils : LifecycleObserver {
    /**
     * Holds the callback from the latest request; each new request replaces it, so only the most
     * recent caller hears later results.
     */
    private var callback: ((APPTYPE.LOCATION_TYPE, AMapLocation?) -> Unit)? = null

    @SuppressLint("StaticFieldLeak")
    private var locationClient: AMapLocationClient? = null
    private var clientOption: AMapLocationClientOption? = null
    /**
     * True once a client has been built, not while a fix is running; only onDestroy clears it.
     */
    private var locationStarted = false

    private fun handlePermissionResult(permissionList: List<String>?, callback: ((APPTYPE.LOCATION_TYPE, AMapLocation?) -> Unit)?, showTip: Boolean) {
        this.callback = callback
        if (hasLocationPermissions(permissionList)) {
            // A granted request reports PERMISSION_GRANTED first and then, after the fix, SUCCESS
            // or ERROR, so the callback can fire twice.
            this.callback?.invoke(APPTYPE.LOCATION_TYPE.PERMISSION_GRANTED, null)
            if (!locationStarted) {
                initLocationClient()
            }
            // Starts a fresh fix on every granted request, reusing the existing client.
            locationClient?.startLocation()
        } else {
            if (showTip) {
                Config.getUIProvider().createToast().show("请先到设置中开启定位权限和存储权限")
            }
            this.callback?.invoke(APPTYPE.LOCATION_TYPE.PERMISSION_DENIED, null)
        }
    }

    /**
     * 创建默认配置项
     */
    private fun createClientOption(): AMapLocationClientOption {
        return AMapLocationClientOption().apply {
            setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // Requests a single fix per start rather than continuous updates.
            setOnceLocation(true)
            //关闭缓存机制
            setLocationCacheEnable(false)
        }
    }

    private fun initLocationClient() {
        locationClient = AMapLocationClient(Config.getContext())
        clientOption = createClientOption()
        locationClient?.setLocationOption(clientOption)
        locationClient?.setLocationListener { onLocationChanged(it) }
        locationStarted = true
    }

    private fun hasLocationPermissions(permissionList: List<String>?): Boolean {
        if (permissionList == null) {
            return false
        }
        // Only the two location permissions decide the result; the storage and phone-state
        // permissions that are also requested do not. A null list counts as not granted.
        return if (!permissionList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
            || !permissionList.contains(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            false
        } else true
    }

    private fun onLocationChanged(location: AMapLocation?) {
        if (location != null && location.errorCode == 0) {
            logLocationSuccess(location)
            // A fix without an area code or city is reported as ERROR and is not saved, even
            // though its errorCode is 0.
            if (!location.adCode.isNullOrEmpty() && !location.city.isNullOrEmpty()) {
                AppLocationSaver.saveAppLocation(
                        location.adCode,
                        location.longitude,
                        location.latitude
                )
                callback?.invoke(APPTYPE.LOCATION_TYPE.SUCCESS, location)
            } else {
                callback?.invoke(APPTYPE.LOCATION_TYPE.ERROR, null)
            }

        } else if (location != null) {
            Timber.d("定位失败,原因:${location.errorCode}->${location.errorInfo}")
            callback?.invoke(APPTYPE.LOCATION_TYPE.ERROR, null)
        } else {
            callback?.invoke(APPTYPE.LOCATION_TYPE.ERROR, null)
        }
        // Stops the client after every outcome, including null or failed fixes.
        locationClient?.stopLocation()
    }

    private fun logLocationSuccess(location: AMapLocation) {
        Timber.d(
                "定位成功,城市：名称:%s：地区编码%s，经纬度:%s：%s,精度:%s,定位类型:%s",
                location.city, location.adCode, location.longitude, location.latitude, location.accuracy, location.locationType,
        )
    }

    companion object {
        private val permissions = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Checks the current grant state directly, independent of any request flow or stored callback.
     */
    fun hasLocationPermission(): Boolean {
        return PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * 从Fragment中请求
     * @param fragment Fragment
     * @param isShowTip Boolean 是否展示定位权限缺失提示
     * @param callback 定位结果回调
     */
    fun requestLocationFromFragment(fragment: Fragment, isShowTip: Boolean, callback: (APPTYPE.LOCATION_TYPE, AMapLocation?) -> Unit) {
        // Removing before adding keeps this instance from being registered twice when a request
        // repeats on the same lifecycle.
        fragment.lifecycle.removeObserver(this)
        fragment.lifecycle.addObserver(this@LocationUtils)
        // The allGranted flag and the denied list are ignored; the decision rests on the granted
        // list alone.
        PermissionX.init(fragment).permissions(permissions)
                .request { allGranted: Boolean, grantedList: List<String>, _: List<String> -> handlePermissionResult(grantedList, callback, isShowTip) }
    }

    /**
     * 从Activity中请求
     * @param activity FragmentActivity
     * @param isShowTip Boolean 是否展示定位权限缺失提示
     * @param callback 定位结果回调
     */
    fun requestLocationFromActivity(activity: FragmentActivity, isShowTip: Boolean, callback: (APPTYPE.LOCATION_TYPE, AMapLocation?) -> Unit) {
        activity.lifecycle.removeObserver(this)
        activity.lifecycle.addObserver(this@LocationUtils)
        PermissionX.init(activity).permissions(permissions)
                .request { allGranted: Boolean, grantedList: List<String>, _: List<String> -> handlePermissionResult(grantedList, callback, isShowTip) }
    }


    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP)
    fun onStop() {
        // Stops locating but keeps the client, so a later request reuses it without rebuilding.
        locationClient?.stopLocation()
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        // Clearing the client and the flag makes the next granted request build a fresh client.
        locationClient = null
        clientOption = null
        locationStarted = false
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_PAUSE)
    fun onPause() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_ANY)
    fun onAny() {
    }
}
