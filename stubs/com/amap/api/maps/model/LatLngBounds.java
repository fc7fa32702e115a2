// Stand-in for AMap's map SDK (LatLngBounds): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** A latitude/longitude box given by its south-west and north-east corners (null for an empty box). */
public final class LatLngBounds {

    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean contains(LatLng point) {
        if (point == null || southwest == null || northeast == null) {
            return false;
        }
        return point.latitude >= southwest.latitude && point.latitude <= northeast.latitude
                && point.longitude >= southwest.longitude && point.longitude <= northeast.longitude;
    }

    /** Grows a box around every included point. */
    public static final class Builder {
        private double south = Double.NaN;
        private double north = Double.NaN;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            if (point == null) {
                return this;
            }
            if (Double.isNaN(south)) {
                south = north = point.latitude;
                west = east = point.longitude;
            } else {
                south = Math.min(south, point.latitude);
                north = Math.max(north, point.latitude);
                west = Math.min(west, point.longitude);
                east = Math.max(east, point.longitude);
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(south)) {
                return new LatLngBounds(null, null);
            }
            return new LatLngBounds(new LatLng(south, west, false), new LatLng(north, east, false));
        }
    }
}
