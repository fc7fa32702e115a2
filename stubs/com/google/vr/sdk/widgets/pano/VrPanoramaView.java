// Stand-in for the Google VR SDK's panorama widget (com.google.vr:sdk-panowidget, not on Maven Central; its renderer is native): shows the loaded image flat and reports the load to the listener.
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class VrPanoramaView extends FrameLayout {

    private final ImageView imageView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VrPanoramaEventListener eventListener;

    public VrPanoramaView(Context context) {
        this(context, null);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> {
            if (eventListener != null) eventListener.onClick();
        });
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        eventListener = listener;
    }

    /** Shows the bitmap; the listener hears onLoadSuccess, or onLoadError for a missing or recycled bitmap. */
    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        if (bitmap == null || bitmap.isRecycled()) {
            mainHandler.post(() -> {
                if (eventListener != null) eventListener.onLoadError(bitmap == null ? "no image" : "image is recycled");
            });
            return;
        }
        imageView.setImageBitmap(bitmap);
        mainHandler.post(() -> {
            if (eventListener != null) eventListener.onLoadSuccess();
        });
    }

    /** Accepted for the caller's chain: the flat view has no fullscreen mode. */
    public void setFullscreenButtonEnabled(boolean enabled) {
    }

    /** Accepted for the caller's chain: the flat view has no info button. */
    public void setInfoButtonEnabled(boolean enabled) {
    }

    /** Accepted for the caller's chain: the flat view has no stereo mode. */
    public void setStereoModeButtonEnabled(boolean enabled) {
    }

    /** Accepted for the caller's chain: the flat view does not pan. */
    public void setTouchTrackingEnabled(boolean enabled) {
    }

    /** Accepted for the caller's chain: the flat view does not pan. */
    public void setPureTouchTracking(boolean enabled) {
    }

    /** Accepted for the caller's chain: the flat view does not pan. */
    public void setFlingingEnabled(boolean enabled) {
    }

    /** The flat view renders nothing continuously, so there is nothing to pause. */
    public void pauseRendering() {
    }

    public void resumeRendering() {
    }

    /** Lets go of the image and the listener. */
    public void shutdown() {
        mainHandler.removeCallbacksAndMessages(null);
        imageView.setImageDrawable(null);
        eventListener = null;
    }

    public static class Options {

        public static final int TYPE_MONO = 1;

        public int inputType = TYPE_MONO;
    }
}
