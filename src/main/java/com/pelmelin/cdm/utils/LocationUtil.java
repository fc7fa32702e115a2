/*
 * Gets one high-accuracy position fix from the AMap location client and hands it to a single
 * listener. requestLocation stores the listener and asks for the permissions in the array; on
 * grant the client is built once and started, and handleLocation reports success or failure, then
 * stops the client after every result. ON_STOP stops locating, while ON_DESTROY clears the
 * listener, releases the client and resets initialized so the next grant builds a new client. The
 * instance, client and listener are shared by all callers, so each request replaces the previous
 * listener.
 */
package com.pelmelin.cdm.utils;

import android.Manifest;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.PermissionUtils;
import com.pelmelin.framework.common.Config;

import timber.log.Timber;

public class LocationUtil implements LifecycleObserver {

    private static LocationUtil instance = null;

    /**
     * Set by initClient and reset by onDestroy; the grant callbacks check it to build the client
     * only when none exists.
     */
    private boolean initialized = false;

    public String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
    /**
     * 定位客户端
     */
    private AMapLocationClient client = null;

    private AMapLocationClientOption clientOption = null;

    /**
     * Null until the first request and after onDestroy; handleLocation skips notifying while it is
     * null.
     */
    private WrapperLocationListener listener;

    private LocationUtil() {

    }

    private AMapLocationClientOption createOption() {
        AMapLocationClientOption option = new AMapLocationClientOption();

        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        option.setOnceLocation(true);
        //设置是否开启缓存
        option.setLocationCacheEnable(false);
        return option;
    }

    public static LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    /**
     * Wires the client to handleLocation; it must run before startLocating, which the initialized
     * check in both grant callbacks ensures.
     */
    private void initClient() {
        client = new AMapLocationClient(Config.getContext());
        clientOption = createOption();
        client.setLocationOption(clientOption);
        client.setLocationListener(aMapLocation -> handleLocation(aMapLocation));
        initialized = true;
    }

    private void handleLocation(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Only error code 0 counts as success; any other code, like a null result, ends in
            // onLocationFailed.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                Timber.d("定位成功,城市：名称:%s" + "：地区编码%s" + "，经纬度:%s：%s,精度:%s,定位类型:%s", aMapLocation.getCity(), aMapLocation.getAdCode(), aMapLocation.getLongitude(), aMapLocation.getLatitude(), aMapLocation.getAccuracy(), aMapLocation.getLocationType());
                if (null != listener) {
                    listener.onLocationSuccess(aMapLocation);
                }
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                Timber.d("location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                if (null != listener) {
                    listener.onLocationFailed();
                }
            }
        } else {
            if (null != listener) {
                listener.onLocationFailed();
            }
        }
        // Stopping after each result, success or failure, means locating runs again only on the
        // next startLocating call.
        client.stopLocation();
    }

    private void startLocating() {
        client.startLocation();
    }

    public void requestLocation(@NonNull WrapperLocationListener listener) {

        // Replaced before permissions are asked, so any result from an earlier pending request
        // goes to this listener instead.
        this.listener = listener;

        PermissionUtils permission = PermissionUtils.permission(permissions);
        permission.callback(new PermissionUtils.SimpleCallback() {

            @Override
            public void onGranted() {
                if (!initialized) {
                    initClient();
                }
                startLocating();
            }

            @Override
            public void onDenied() {
                // On denial only a toast is shown; the listener is not told, so this overload
                // gives its caller no failure callback.
                Config.getUIProvider().createToast().show("请先到设置中开启定位权限");
            }
        });
        permission.request();

    }


    /**
     * Same flow as the one-argument form, but it also passes grant and denial on to the caller's
     * callback, after locating has started or the toast has been shown.
     */
    public void requestLocation(@NonNull WrapperLocationListener listener, PermissionUtils.SimpleCallback simpleCallback) {
        this.listener = listener;
        PermissionUtils permission = PermissionUtils.permission(permissions);
        permission.callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                if (!initialized) {
                    initClient();
                }
                startLocating();
                if (null != simpleCallback) {
                    simpleCallback.onGranted();
                }
            }

            @Override
            public void onDenied() {
                Config.getUIProvider().createToast().show("请先到设置中开启定位权限");
                if (null != simpleCallback) {
                    simpleCallback.onDenied();
                }
            }
        });
        permission.request();
    }

    /**
     * The listener is cleared even when no client exists; the remaining teardown only runs if a
     * client was built.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        listener = null;
        if (null != client) {
            client.stopLocation();
            client.onDestroy();
            client = null;
            clientOption = null;
            initialized = false;
            Timber.d("销毁定位");
        }
    }

    /**
     * The client is kept, so a later request can start it again without rebuilding.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        if (null != client) {
            client.stopLocation();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
    }

    public interface WrapperLocationListener {
        /**
         * 定位结果的回调监听
         *
         * @param aMapLocation 定位结果的实体类
         */
        void onLocationSuccess(AMapLocation aMapLocation);

        /**
         * 定位失败的回调
         */
        void onLocationFailed();
    }

}
