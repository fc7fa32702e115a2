// Stand-in for AMap's navigation SDK (AmapNaviPage): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The navigation page. The stand-in opens no page: showRouteActivity accepts the route and, on
 * the main thread, tells the callback that navigation started on the device's position and then
 * that the destination was reached; exitRouteActivity drops what has not been told yet.
 */
public class AmapNaviPage {

    /** The type given to onStartNavi: real (not emulated) navigation. */
    private static final int NAVI_TYPE_GPS = 1;
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    private Handler handler;

    private AmapNaviPage() {
    }

    public static AmapNaviPage getInstance() {
        return INSTANCE;
    }

    public synchronized void showRouteActivity(Context context, AmapNaviParams params, INaviInfoCallback callback) {
        exitRouteActivity();
        if (callback == null) {
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        handler.post(() -> callback.onStartNavi(NAVI_TYPE_GPS));
        handler.post(() -> callback.onArriveDestination(false));
    }

    public synchronized void exitRouteActivity() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
