// Stand-in for the Google VR SDK's panorama event listener (com.google.vr:sdk-panowidget, not on Maven Central; its renderer is native): load outcome and clicks.
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {

    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    /** The flat stand-in never changes display mode. */
    public void onDisplayModeChanged(int newDisplayMode) {
    }
}
