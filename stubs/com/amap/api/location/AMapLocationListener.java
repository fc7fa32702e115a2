// Stand-in for AMap's location SDK (AMapLocationListener): the real SDK needs the device's location services and AMap's servers, which can't be had here.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
