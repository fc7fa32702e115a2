// Stand-in for AMap's location SDK (AMapLocationClientOption): the real SDK needs the device's location services and AMap's servers, which can't be had here.
package com.amap.api.location;

public class AMapLocationClientOption {

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    boolean locationCacheEnable = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    /** True: one fix per startLocation; false: a fix every two seconds until stopLocation. */
    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean enable) {
        this.locationCacheEnable = enable;
        return this;
    }

    public enum AMapLocationMode {
        Hight_Accuracy
    }
}
