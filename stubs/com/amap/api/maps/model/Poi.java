// Stand-in for AMap's map SDK (Poi): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** A named place: the start or end point of a route, or a tapped map label. */
public class Poi {

    private final String name;
    private final LatLng coordinate;
    private final String poiId;

    public Poi(String name, LatLng coordinate, String poiId) {
        this.name = name;
        this.coordinate = coordinate;
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }
}
