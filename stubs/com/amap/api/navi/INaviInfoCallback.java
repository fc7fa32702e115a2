// Stand-in for AMap's navigation SDK (INaviInfoCallback): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi;

import android.view.View;

import com.amap.api.navi.model.AMapNaviLocation;

/** What the navigation page tells its caller. */
public interface INaviInfoCallback {
    void onInitNaviFailure();

    void onGetNavigationText(String text);

    void onLocationChange(AMapNaviLocation location);

    void onArriveDestination(boolean isEmulator);

    void onStartNavi(int type);

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onReCalculateRoute(int type);

    void onExitPage(int type);

    void onStrategyChanged(int strategy);

    View getCustomNaviView();

    View getCustomNaviBottomView();

    void onArrivedWayPoint(int index);

    void onMapTypeChanged(int mapType);

    void onNaviDirectionChanged(int direction);

    void onDayAndNightModeChanged(int mode);

    void onBroadcastModeChanged(int mode);

    void onScaleAutoChanged(boolean auto);

    View getCustomMiddleView();

    void onStopSpeaking();
}
