// Stand-in for AMap's location SDK (AMapLocationClient): the real SDK needs the device's location services and AMap's servers, which can't be had here.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Takes the location from the system property {@code app.location}:
 * {@code lat,lng[,cityCode,adCode,city,district,address]} (the address may hold commas; the city
 * code is accepted and not used), e.g. {@code 30.657420,104.065840,028,510105,成都市,青羊区,人民南路一段86号}.
 * After startLocation the listener hears the fix on the main thread; with the property unset or
 * unreadable it hears a location with a non-zero error code and the reason in its error info.
 */
public class AMapLocationClient {

    private static final String LOCATION_PROPERTY = "app.location";
    private static final int ERROR_NO_LOCATION = 12;
    private static final long CONTINUOUS_INTERVAL_MS = 2000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, CONTINUOUS_INTERVAL_MS);
            }
            AMapLocationListener current = listener;
            if (current != null) {
                current.onLocationChanged(readLocation());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    static AMapLocation readLocation() {
        AMapLocation location = new AMapLocation("lbs");
        String value = System.getProperty(LOCATION_PROPERTY);
        if (value == null || value.trim().isEmpty()) {
            return failure(location, "no location: system property " + LOCATION_PROPERTY + " is not set");
        }
        String[] parts = value.split(",", 7);
        try {
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
        } catch (RuntimeException e) {
            return failure(location, "no location: " + LOCATION_PROPERTY + " is not lat,lng[,cityCode,adCode,city,district,address]: " + value);
        }
        location.adCode = part(parts, 3);
        location.city = part(parts, 4);
        location.district = part(parts, 5);
        location.address = part(parts, 6);
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }

    private static AMapLocation failure(AMapLocation location, String info) {
        location.errorCode = ERROR_NO_LOCATION;
        location.errorInfo = info;
        return location;
    }
}
