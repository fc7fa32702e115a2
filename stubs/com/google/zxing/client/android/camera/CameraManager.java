// Stand-in for MNScanner's CameraManager (the camera code scanner, not on Maven Central): there is no camera here, so none is ever open and the torch does nothing.
package com.google.zxing.client.android.camera;

import android.hardware.Camera;

public class CameraManager {

    /** No camera is opened here. */
    public Camera getCamera() {
        return null;
    }

    public void openLight() {
    }

    public void offLight() {
    }
}
