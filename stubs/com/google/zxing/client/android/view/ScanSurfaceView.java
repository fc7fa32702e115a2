// Stand-in for MNScanner's ScanSurfaceView (the camera code scanner, not on Maven Central): instead of the camera it reads the image file the "app.scan.image" setting names, decoding it with zxing core.
package com.google.zxing.client.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.model.MNScanConfig;
import com.google.zxing.client.android.other.OnScanCallback;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class ScanSurfaceView extends FrameLayout {

    private static final String SCAN_IMAGE_SETTING = "app.scan.image";

    private final CameraManager cameraManager = new CameraManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnScanCallback callback;
    /** Bumped whenever scanning stops, so a decode that finishes afterwards is dropped. */
    private volatile int scanGeneration;

    public ScanSurfaceView(Context context) {
        super(context);
    }

    public ScanSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in needs no activity: it opens no camera. */
    public void init(Activity activity) {
    }

    /** The stand-in draws no scan frame, so the config's looks are not used. */
    public void setScanConfig(MNScanConfig config) {
    }

    public void setOnScanCallback(OnScanCallback callback) {
        this.callback = callback;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public void onResume() {
        scan();
    }

    public void onPause() {
        scanGeneration++;
    }

    public void onDestroy() {
        scanGeneration++;
        callback = null;
    }

    public void restartScan() {
        if (callback != null) callback.onRestartScan();
        scan();
    }

    /**
     * Decodes the setting's image off the main thread. A code stops scanning and goes to
     * onScanSuccess; an image without one goes to onFail. With no setting nothing is seen, as a
     * camera that sees no code.
     */
    private void scan() {
        final String path = System.getProperty(SCAN_IMAGE_SETTING);
        if (path == null) return;
        final int generation = ++scanGeneration;
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new FileInputStream(path)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
                // reported below: an unreadable image shows no code
            }
            String text = null;
            String failure = null;
            if (bitmap == null) {
                failure = "未识别到二维码";
            } else {
                try {
                    text = decode(bitmap).getText();
                } catch (NotFoundException e) {
                    failure = "未识别到二维码";
                }
            }
            final Bitmap image = bitmap;
            final String result = text;
            final String message = failure;
            mainHandler.post(() -> {
                if (generation != scanGeneration || callback == null) return;
                if (result != null) {
                    callback.onStopScan();
                    callback.onScanSuccess(result, image);
                } else {
                    callback.onFail(message);
                }
            });
        }, "scan-image").start();
    }

    private static Result decode(Bitmap bitmap) throws NotFoundException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        return reader.decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
    }
}
