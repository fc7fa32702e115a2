// Stand-in for AMap's map SDK (VisibleRegion): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** The part of the earth the map view shows. */
public final class VisibleRegion {

    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
