// Stand-in for AMap's map SDK (MarkerOptions): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** What a new marker starts with. */
public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1f;
    boolean infoWindowEnable = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }
}
