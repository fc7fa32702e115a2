/*
 * Opens AMap route planning from an Activity and, on arrival, sends the user to
 * NavEndPageActivity. startNavigation first registers an application-wide lifecycle callback tied
 * to the calling activity, keeping at most one per helper in registeredCallbacks. It then opens
 * the route page with a callback that reports the navigation start and passes it on to the
 * caller's callback. On arrival, a dialog is shown if the route page is on top. Two seconds later
 * the dialog is dismissed, the route page is closed and the end page is started. The dialog field
 * connects the arrival step to that delayed step.
 */
package com.pelmelin.cdm.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.blankj.utilcode.util.ActivityUtils;
import com.pelmelin.cdm.app.ui.activities.NavEndPageActivity;
import com.pelmelin.cdm.app.ui.callback.SimpleNaviInfoCallback;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.SimpleActivityLifecycleCallbacks;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * 地图导航辅助类
 * 包名： com.pelmelin.cdm.utils
 */
public class NavigationHelper {

    /**
     * Set on arrival and dismissed by the delayed end-page step. It stays null until the first
     * arrival.
     */
    private IDialog dialog;

    /**
     * The callback this helper currently has registered. It is replaced on each startNavigation
     * and cleared when the calling activity is destroyed.
     */
    private SimpleActivityLifecycleCallbacks registeredCallbacks;

    /**
     * 开始导航
     *
     * @param context        上下文对象
     * @param navEventType   谁开启的导航
     * @param stationId      电桩站Id
     * @param stationName    电桩站名称
     * @param startPoi       开始位置 poi
     * @param destinationPoi 目标位置 poi
     * @param baseNavEndPage 导航结束页参数
     * @param infoCallback   导航开始回调
     */
    public void startNavigation(Activity context,
                                CommonDataSender.NavEventType navEventType,
                                String stationId,
                                String stationName,
                                Poi startPoi,
                                Poi destinationPoi,
                                NavEndPageParams baseNavEndPage,
                                SimpleNaviInfoCallback infoCallback) {
        if (context != null) {
            SimpleActivityLifecycleCallbacks lifecycleCallbacks = new SimpleActivityLifecycleCallbacks() {
                @Override
                public void onActivityPaused(@NotNull Activity activity) {
                    super.onActivityPaused(activity);
                    if (context.getClass().getSimpleName().equals(activity.getClass().getSimpleName())) {
                        return;
                    }
                }

                @Override
                public void onActivityDestroyed(@NotNull Activity activity) {
                    // Only the activity that started navigation unregisters the callback, and the
                    // field is cleared only if it still points to this callback, so a newer
                    // registration is kept.
                    if (activity == context) {
                        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                        if (registeredCallbacks == this) {
                            registeredCallbacks = null;
                        }
                    }
                }
            };
            context.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            // An earlier registration from this helper is removed before the new one is stored and
            // registered, so repeated calls do not leave extra callbacks behind.
            if (registeredCallbacks != null) {
                context.getApplication().unregisterActivityLifecycleCallbacks(registeredCallbacks);
            }
            registeredCallbacks = lifecycleCallbacks;
            context.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Opens driving navigation on the route page, with null for the waypoint list between
        // start and destination.
        AmapNaviParams naviParams = new AmapNaviParams(startPoi, null,
                destinationPoi, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        naviParams.setUseInnerVoice(true);
        naviParams.setShowExitNaviDialog(true);
        naviParams.setTheme(AmapNaviTheme.WHITE);
        AmapNaviPage
                .getInstance()
                .showRouteActivity(context, naviParams, new SimpleNaviInfoCallback() {

                    // The parameters shadow the outer context and baseNavEndPage; the delayed call
                    // passes in the outer values. The route page is closed before the end page
                    // starts, and any exception from startActivity is ignored.
                    private void openEndPage(Activity context, NavEndPageParams baseNavEndPage) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        AmapNaviPage.getInstance().exitRouteActivity();
                        if (context != null) {

                            try {
                                context.startActivity(NavEndPageActivity.createIntent(context,
                                        baseNavEndPage));
                            } catch (Exception e) {

                            }

                        }
                    }

                    @Override
                    public void onStartNavi(int i) {
                        super.onStartNavi(i);
                        // The navigation event is reported before the caller's callback runs. A
                        // null infoCallback only skips passing the event on.
                        CommonDataSender.getInstance().reportNavEvent(navEventType, stationId, stationName);
                        if (infoCallback != null) {
                            infoCallback.onStartNavi(i);
                        }
                    }

                    @Override
                    public void onArriveDestination(boolean b) {
                        super.onArriveDestination(b);
                        //弹出导航结束窗口
                        if (ActivityUtils.getTopActivity() != null && "AmapRouteActivity".equals(ActivityUtils.getTopActivity().getClass().getSimpleName())) {
                            dialog = Config.getUIProvider().createAlertDialog(ActivityUtils.getTopActivity());
                            dialog.show();
                        }

                        // Runs on the main thread two seconds after arrival, whether or not the
                        // dialog was shown.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            openEndPage(context, baseNavEndPage);
                        }, 2000);
                    }
                });

    }


    /**
     * Serializable because it is passed to NavEndPageActivity.createIntent for the end page. The
     * coordinates and city code are kept as strings.
     */
    public static class NavEndPageParams implements Serializable {
        private String navName;
        private String stationInfoId;
        private String currentLng;
        private String currentLat;
        private String cityCode;

        public String getCityCode() {
            return cityCode;
        }


        public String getCurrentLat() {
            return currentLat;
        }


        public String getCurrentLng() {
            return currentLng;
        }


        public String getNavName() {
            return navName;
        }


        public String getStationInfoId() {
            return stationInfoId;
        }


        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }


        public void setCurrentLat(String currentLat) {
            this.currentLat = currentLat;
        }


        public void setCurrentLng(String currentLng) {
            this.currentLng = currentLng;
        }


        public void setNavName(String navName) {
            this.navName = navName;
        }


        public void setStationInfoId(String stationId) {
            // The stationId argument is stored in stationInfoId, which getStationInfoId returns.
            this.stationInfoId = stationId;
        }
    }


}
