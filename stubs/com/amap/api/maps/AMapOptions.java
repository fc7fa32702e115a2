// Stand-in for AMap's map SDK (AMapOptions): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps;

public final class AMapOptions {

    public static final int LOGO_POSITION_BOTTOM_LEFT = 0;

    private AMapOptions() {
    }
}
