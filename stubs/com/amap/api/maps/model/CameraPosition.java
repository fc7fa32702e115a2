// Stand-in for AMap's map SDK (CameraPosition): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** Where the map looks: the centre point and the zoom level. */
public final class CameraPosition {

    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
