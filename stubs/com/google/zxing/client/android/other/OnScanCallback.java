// Stand-in for MNScanner's scan callback (the camera code scanner, not on Maven Central): a decoded code, a failure, and scanning stopped or restarted.
package com.google.zxing.client.android.other;

import android.graphics.Bitmap;

public interface OnScanCallback {

    void onScanSuccess(String result, Bitmap bitmap);

    void onFail(String message);

    void onStopScan();

    void onRestartScan();
}
