/*
 * Implements every INaviInfoCallback method as a no-op, with the three view getters returning
 * null, so a subclass can override only the navigation events it needs and inherit empty handling
 * for the rest.
 */
package com.pelmelin.cdm.app.ui.callback;

import android.view.View;

import com.amap.api.navi.INaviInfoCallback;
import com.amap.api.navi.model.AMapNaviLocation;

/**
 * 导航过程中信息回调
 */
public class SimpleNaviInfoCallback implements INaviInfoCallback {

    /**
     * Ignored here, so a subclass that must react to a navigation start-up failure has to override
     * it.
     */
    @Override
    public void onInitNaviFailure() {}

    @Override
    public void onGetNavigationText(String s) {}

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {}

    @Override
    public void onArriveDestination(boolean b) {}

    @Override
    public void onStartNavi(int i) {}

    @Override
    public void onCalculateRouteSuccess(int[] ints) {}

    @Override
    public void onCalculateRouteFailure(int i) {}

    @Override
    public void onReCalculateRoute(int i) {}

    @Override
    public void onExitPage(int i) {}

    @Override
    public void onStrategyChanged(int i) {}

    /**
     * Returning null supplies no custom view; a subclass overrides this getter, or the two like
     * it, to provide one.
     */
    @Override
    public View getCustomNaviView() {
        return null;
    }

    @Override
    public View getCustomNaviBottomView() {
        return null;
    }

    @Override
    public void onArrivedWayPoint(int i) {}

    @Override
    public void onMapTypeChanged(int i) {}

    @Override
    public void onNaviDirectionChanged(int i) {}

    @Override
    public void onDayAndNightModeChanged(int i) {}

    @Override
    public void onBroadcastModeChanged(int i) {}

    @Override
    public void onScaleAutoChanged(boolean b) {}

    @Override
    public View getCustomMiddleView() {
        return null;
    }

    @Override
    public void onStopSpeaking() {}
}
