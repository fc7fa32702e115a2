// Stand-in for AMap's map SDK (MyLocationStyle): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** How the my-location layer would look; the stand-in draws no layer, it only keeps the style. */
public class MyLocationStyle {

    private BitmapDescriptor myLocationIcon;
    private int strokeColor;
    private int radiusFillColor;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;
    private int myLocationType;

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
