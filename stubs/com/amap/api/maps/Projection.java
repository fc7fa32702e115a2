// Stand-in for AMap's map SDK (Projection): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

/** Maps between the camera and the view's pixels. */
public final class Projection {

    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    /** The box between the view's top-left and bottom-right corners at the current camera. */
    public VisibleRegion getVisibleRegion() {
        double[] size = map.viewSize();
        LatLng northWest = map.fromScreen(0, 0);
        LatLng southEast = map.fromScreen(size[0], size[1]);
        return new VisibleRegion(new LatLngBounds(
                new LatLng(southEast.latitude, northWest.longitude, false),
                new LatLng(northWest.latitude, southEast.longitude, false)));
    }
}
