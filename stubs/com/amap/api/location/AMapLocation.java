// Stand-in for AMap's location SDK (AMapLocation): the real SDK needs the device's location services and AMap's servers, which can't be had here.
package com.amap.api.location;

import android.location.Location;

/** A location fix, or a failure (non-zero error code with its error info). */
public class AMapLocation extends Location {

    int errorCode;
    String errorInfo = "success";
    String adCode;
    String city;
    String district;
    String address;
    String poiName;
    String aoiName;
    int locationType;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAddress() {
        return address;
    }

    public String getPoiName() {
        return poiName;
    }

    public String getAoiName() {
        return aoiName;
    }

    public int getLocationType() {
        return locationType;
    }
}
