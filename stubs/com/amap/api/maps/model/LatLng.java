// Stand-in for AMap's map SDK (LatLng): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps.model;

/** A geographic point in degrees. */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    /** Clamps the latitude to [-90, 90] and wraps the longitude into [-180, 180). */
    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    /** With isCheck false the values are kept as given. */
    public LatLng(double latitude, double longitude, boolean isCheck) {
        if (isCheck) {
            latitude = Math.max(-90d, Math.min(90d, latitude));
            if (longitude < -180d || longitude >= 180d) {
                longitude = ((longitude + 180d) % 360d + 360d) % 360d - 180d;
            }
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LatLng)) {
            return false;
        }
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.hashCode(latitude) + Double.hashCode(longitude);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
