// Stand-in for AMap's map SDK (AMap): the real SDK needs its native renderer and online services, which can't run here.
package com.amap.api.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Poi;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of one MapView. It draws no tiles: it keeps the camera (Web Mercator, 256 px tiles),
 * the markers and the listeners, shows the info window of one marker as a child view of the
 * MapView, and calls the listeners back on the main thread (camera moves, taps on markers or on
 * the map, which the MapView passes in from its touch events).
 */
public class AMap {

    private static final double TILE_SIZE = 256d;
    private static final double EARTH_RADIUS = 6378137d;
    private static final double MAX_LATITUDE = 85.05112878d;
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final float MARKER_HIT_RADIUS_DP = 24f;
    private static final String KEY_CAMERA = "com.amap.api.maps.camera";

    private final MapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<OnPOIClickListener> poiClickListeners = new CopyOnWriteArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923d, 116.397428d), 10f);
    private volatile InfoWindowAdapter infoWindowAdapter;
    private volatile OnCameraChangeListener cameraChangeListener;
    private volatile OnMarkerClickListener markerClickListener;
    private volatile OnMapClickListener mapClickListener;
    private boolean myLocationEnabled;
    private MyLocationStyle myLocationStyle;
    /** The marker whose info window is shown; guarded by this. */
    private Marker infoWindowMarker;
    /** The shown info window view; main thread only. */
    private View infoWindowView;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        this.infoWindowAdapter = adapter;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /**
     * The flag is only stored here: no location is requested and no position marker appears, while
     * AMap shows the device's location layer when it is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * The style is kept only so the getter can return it; nothing here applies it, while AMap uses
     * it to draw the location marker.
     */
    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, this::onMarkerChanged);
        markers.add(marker);
        return marker;
    }

    /** The visible markers inside the view's region. */
    public List<Marker> getMapScreenMarkers() {
        LatLngBounds bounds = projection.getVisibleRegion().latLngBounds;
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : markers) {
            if (marker.isVisible() && bounds.contains(marker.getPosition())) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /** Metres per pixel at the camera's centre and zoom. */
    public float getScalePerPixel() {
        CameraPosition position = camera;
        return (float) (Math.cos(Math.toRadians(position.target.latitude)) * 2 * Math.PI * EARTH_RADIUS
                / worldSize(position.zoom));
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    /** Nothing is drawn, so the animation jumps to its end; the listener hears of it as for a move. */
    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    /** Kept for taps on map labels; the stand-in draws no labels, so none is tapped. */
    public void addOnPOIClickListener(OnPOIClickListener listener) {
        if (listener != null) {
            poiClickListeners.add(listener);
        }
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnPOIClickListener {
        void onPOIClick(Poi poi);
    }

    // ---- camera ----

    private void changeCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        camera = apply(update, camera);
        mainHandler.post(() -> {
            CameraPosition position = camera;
            OnCameraChangeListener listener = cameraChangeListener;
            if (listener != null) {
                listener.onCameraChange(position);
                listener.onCameraChangeFinish(position);
            }
            placeInfoWindow();
        });
    }

    private CameraPosition apply(CameraUpdate update, CameraPosition current) {
        if (update.bounds != null) {
            LatLngBounds bounds = update.bounds;
            if (bounds.southwest == null) {
                return current;
            }
            double[] size = viewSize();
            double west = mercatorX(bounds.southwest.longitude);
            double east = mercatorX(bounds.northeast.longitude);
            double north = mercatorY(bounds.northeast.latitude);
            double south = mercatorY(bounds.southwest.latitude);
            double width = Math.max(1d, size[0] - 2d * update.padding);
            double height = Math.max(1d, size[1] - 2d * update.padding);
            double scale = Math.min(width / ((east - west) * TILE_SIZE), height / ((south - north) * TILE_SIZE));
            LatLng centre = new LatLng(latitudeOf((north + south) / 2), longitudeOf((west + east) / 2));
            return new CameraPosition(centre, clampZoom(Math.log(scale) / Math.log(2)));
        }
        LatLng target = update.target != null ? update.target : current.target;
        float zoom = Float.isNaN(update.zoom) ? current.zoom : clampZoom(update.zoom);
        return new CameraPosition(target, zoom);
    }

    private static float clampZoom(double zoom) {
        return (float) Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    void saveCamera(Bundle outState) {
        CameraPosition position = camera;
        outState.putDoubleArray(KEY_CAMERA, new double[]{position.target.latitude, position.target.longitude, position.zoom});
    }

    void restoreCamera(Bundle savedState) {
        double[] saved = savedState == null ? null : savedState.getDoubleArray(KEY_CAMERA);
        if (saved != null && saved.length == 3) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2]);
        }
    }

    // ---- projection (Web Mercator, x and y in [0, 1] over the world) ----

    double[] viewSize() {
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            DisplayMetrics metrics = view.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        return new double[]{width, height};
    }

    private static double worldSize(float zoom) {
        return TILE_SIZE * Math.pow(2d, zoom);
    }

    private static double mercatorX(double longitude) {
        return (longitude + 180d) / 360d;
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5d - Math.log((1d + sin) / (1d - sin)) / (4d * Math.PI);
    }

    private static double longitudeOf(double x) {
        return x * 360d - 180d;
    }

    private static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1d - 2d * y))));
    }

    LatLng fromScreen(double px, double py) {
        CameraPosition position = camera;
        double[] size = viewSize();
        double world = worldSize(position.zoom);
        double x = mercatorX(position.target.longitude) + (px - size[0] / 2) / world;
        double y = mercatorY(position.target.latitude) + (py - size[1] / 2) / world;
        return new LatLng(latitudeOf(y), longitudeOf(x), false);
    }

    private double[] toScreen(LatLng point) {
        CameraPosition position = camera;
        double[] size = viewSize();
        double world = worldSize(position.zoom);
        return new double[]{
                (mercatorX(point.longitude) - mercatorX(position.target.longitude)) * world + size[0] / 2,
                (mercatorY(point.latitude) - mercatorY(position.target.latitude)) * world + size[1] / 2};
    }

    // ---- gestures passed in by the MapView (main thread) ----

    /** A drag by (dx, dy) pixels moves the map with the finger. */
    void drag(float dx, float dy) {
        double[] size = viewSize();
        camera = new CameraPosition(fromScreen(size[0] / 2 - dx, size[1] / 2 - dy), camera.zoom);
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChange(camera);
        }
        placeInfoWindow();
    }

    void dragEnded() {
        OnCameraChangeListener listener = cameraChangeListener;
        if (listener != null) {
            listener.onCameraChangeFinish(camera);
        }
    }

    /**
     * A tap on a marker (the top-most within the hit radius) goes to the marker click listener;
     * when none is set or it returns false, the marker's info window is shown. A tap elsewhere goes
     * to the map click listener.
     */
    void tap(float px, float py) {
        // A marker counts as tapped anywhere within this fixed radius around its point, whatever
        // its icon, while AMap hit-tests the marker's icon.
        double radius = MARKER_HIT_RADIUS_DP * view.getResources().getDisplayMetrics().density;
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            double[] point = toScreen(marker.getPosition());
            if (Math.hypot(point[0] - px, point[1] - py) <= radius) {
                OnMarkerClickListener listener = markerClickListener;
                if (listener == null || !listener.onMarkerClick(marker)) {
                    marker.showInfoWindow();
                }
                return;
            }
        }
        OnMapClickListener listener = mapClickListener;
        if (listener != null) {
            LatLng point = fromScreen(px, py);
            listener.onMapClick(new LatLng(point.latitude, point.longitude));
        }
    }

    void destroy() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    // ---- markers and the info window ----

    /** Keeps the marker list and the single shown info window in step with a marker's state. */
    private void onMarkerChanged(Marker marker) {
        Marker previous = null;
        boolean windowChanged;
        synchronized (this) {
            if (marker.isRemoved()) {
                markers.remove(marker);
            }
            windowChanged = marker == infoWindowMarker;
            if (marker.isInfoWindowShown() && marker != infoWindowMarker) {
                previous = infoWindowMarker;
                infoWindowMarker = marker;
                windowChanged = true;
            } else if (marker == infoWindowMarker && !marker.isInfoWindowShown()) {
                infoWindowMarker = null;
            }
        }
        if (previous != null) {
            previous.hideInfoWindow();
        }
        if (windowChanged) {
            mainHandler.post(this::showInfoWindow);
        }
    }

    /** Replaces the shown info window view with the current marker's (adapter view, else its title). */
    private void showInfoWindow() {
        Marker marker;
        synchronized (this) {
            marker = infoWindowMarker;
        }
        if (infoWindowView != null) {
            view.removeView(infoWindowView);
            infoWindowView = null;
        }
        if (marker == null || marker.getPosition() == null || !marker.isVisible()) {
            return;
        }
        View window = null;
        InfoWindowAdapter adapter = infoWindowAdapter;
        if (adapter != null) {
            window = adapter.getInfoWindow(marker);
            if (window == null) {
                // The contents view becomes the whole window here, with no default frame around
                // it, unlike AMap, which wraps the contents in its own window frame.
                window = adapter.getInfoContents(marker);
            }
        }
        // With no adapter view, the stub shows only the title in a plain TextView, and no window
        // at all when the title is empty; AMap's default window also shows the snippet.
        if (window == null && !TextUtils.isEmpty(marker.getTitle())) {
            TextView titleView = new TextView(view.getContext());
            titleView.setText(marker.getTitle());
            window = titleView;
        }
        if (window == null) {
            return;
        }
        view.addView(window, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        infoWindowView = window;
        placeInfoWindow();
    }

    /** Puts the info window's bottom centre on its marker's point. */
    private void placeInfoWindow() {
        Marker marker;
        synchronized (this) {
            marker = infoWindowMarker;
        }
        View window = infoWindowView;
        if (window == null || marker == null || marker.getPosition() == null) {
            return;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        window.measure(unspecified, unspecified);
        double[] point = toScreen(marker.getPosition());
        window.setTranslationX((float) (point[0] - window.getMeasuredWidth() / 2d));
        window.setTranslationY((float) (point[1] - window.getMeasuredHeight()));
    }
}
