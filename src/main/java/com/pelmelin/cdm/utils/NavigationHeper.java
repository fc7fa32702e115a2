/*
 * Opens the AMap driving route page between two points and reports a navigation event when
 * guidance starts. After arrival it waits two seconds, closes the route page and opens
 * NavEndPageActivity with the given parameters. The anonymous callback captures the arguments of
 * startNavigation and stores its loading dialog in the helper's field, where openEndPage later
 * dismisses it.
 */
package com.pelmelin.cdm.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviTheme;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.AmapPageType;
import com.pelmelin.cdm.app.ui.activities.NavEndPageActivity;
import com.pelmelin.cdm.app.ui.callback.SimpleNaviInfoCallback;
import com.pelmelin.cdm.utils.data.CommonDataSender;
import com.pelmelin.framework.common.Config;
import com.pelmelin.framework.common.ui.dialog.i.IDialog;

import java.io.Serializable;

public class NavigationHeper {

    /**
     * Set only on arrival while the route page is in front; it may stay null, so openEndPage
     * checks it.
     */
    private IDialog loadingDialog;

    public void startNavigation(@NonNull final Context context, final CommonDataSender.NavEventType eventType, final String navName, final String stationInfoId, Poi from, Poi end, final NavEndPageParams endPageParams, final SimpleNaviInfoCallback naviInfoCallback) {
        Config.getUIProvider().createLoadingDialog(context);
        // 构造导航参数（起始位置，终点位置，导航方式，展示的页面类型）
        AmapNaviParams naviParams = new AmapNaviParams(from, null, end, AmapNaviType.DRIVER, AmapPageType.ROUTE);
        // 设置是否使用内部语音播报，默认true

        naviParams.setUseInnerVoice(true);
        // 是否显示退出导航弹窗
        naviParams.setShowExitNaviDialog(true);
        // 设置导航页面主题，默认蓝色
        naviParams.setTheme(AmapNaviTheme.WHITE);

        // Only the overridden events act here, each calling super first; the caller's callback
        // hears only onStartNavi.
        AmapNaviPage.getInstance().showRouteActivity(context, naviParams, new SimpleNaviInfoCallback() {

            private void openEndPage(final Context context, final NavEndPageParams endPageParams) {
                if (null != loadingDialog) {
                    loadingDialog.dismiss();
                }
                // The route page is closed before the end page is started, so the end page does
                // not open above it.
                AmapNaviPage.getInstance().exitRouteActivity();
                // Any exception from building or starting the intent is caught and ignored,
                // leaving no end page.
                try {
                    Intent endPageIntent = NavEndPageActivity.newIntent(context, endPageParams);
                    context.startActivity(endPageIntent);
                } catch (Exception e) {

                }
            }

            @Override
            public void onStartNavi(int type) {
                super.onStartNavi(type);
                // Reported before the caller's optional callback, using the event type, station id
                // and name passed to startNavigation.
                CommonDataSender.getInstance().reportNavEvent(eventType, stationInfoId, navName);
                if (null != naviInfoCallback) {
                    naviInfoCallback.onStartNavi(type);
                }
            }

            @Override
            public void onArriveDestination(boolean isEmulator) {
                super.onArriveDestination(isEmulator);
                // The dialog appears only when the current activity's simple class name is
                // AmapRouteActivity; the end page opens either way.
                if (ActivityStackManager.getInstance().getCurrentActivity() != null &&
                        "AmapRouteActivity".equals(ActivityStackManager.getInstance().getCurrentActivity().getClass().getSimpleName())) {
                    loadingDialog = Config.getUIProvider().createLoadingDialog(ActivityStackManager.getInstance().getCurrentActivity());
                    loadingDialog.show();
                }
                // The Handler binds to the calling thread's looper; 2000 ms later openEndPage runs
                // with the captured context and parameters.
                new Handler().postDelayed(() -> {
                    openEndPage(context, endPageParams);
                }, 2000);
            }

        });
    }

    /**
     * Serializable, so it can be put into an Intent; all fields are plain strings that stay null
     * until set.
     */
    public static class NavEndPageParams implements Serializable {

        private String cityCode;

        private String currentLat;

        private String currentLng;

        private String navName;

        private String stationInfoId;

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

        public void setCityCode(String code) {
            cityCode = code;
        }

        public void setCurrentLat(String lat) {
            currentLat = lat;
        }

        public void setCurrentLng(String lng) {
            currentLng = lng;
        }

        public void setNavName(String name) {
            navName = name;
        }

        public void setStationInfoId(String id) {
            stationInfoId = id;
        }

    }

}
