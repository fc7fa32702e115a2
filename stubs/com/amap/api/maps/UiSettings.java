// Stand-in for AMap's map SDK (UiSettings): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps;

/** The map's controls and gestures; the stand-in draws no controls, it keeps the settings. */
public final class UiSettings {

    private int logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT;
    private boolean zoomControlsEnabled = true;
    private int zoomPosition;
    private boolean myLocationButtonEnabled;
    private boolean scaleControlsEnabled;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(int position) {
        this.logoPosition = position;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControlsEnabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }

    public int getZoomPosition() {
        return zoomPosition;
    }

    public void setZoomPosition(int position) {
        this.zoomPosition = position;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isScaleControlsEnabled() {
        return scaleControlsEnabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        this.scaleControlsEnabled = enabled;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }
}
