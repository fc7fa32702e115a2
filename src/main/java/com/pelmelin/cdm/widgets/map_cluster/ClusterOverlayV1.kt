/*
 * Groups ClusterItems on an AMap into cluster markers, recomputed whenever the camera stops or the
 * item list changes. requestCalculation posts message 0 to calcThread, where calculateClusters
 * groups the visible items and sends a copy of the result as message 1 to markerThread. There,
 * showClusters fades out the old markers and adds new ones whose icons show the item count. A
 * shared cancelled flag lets a newer request make an older run drop its result. selectedItem and
 * infoWindowShown track the single clicked item across rebuilds; lifecycle events hide info
 * windows on pause and stop both threads on destroy.
 */
package com.pelmelin.cdm.widgets.map_cluster

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.LruCache
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.animation.AlphaAnimation
import com.amap.api.maps.model.animation.Animation
import com.blankj.utilcode.util.SizeUtils
import com.pelmelin.cdm.R
import kotlin.properties.Delegates

class ClusterOverlayV1(
    private val context: Context,
    private val map: AMap,
    markers: List<ClusterItem>,
    private var clusterRadius: Int = SizeUtils.dp2px(50F)
) : LifecycleObserver, AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private var infoWindowShown = false
    /**
     * Set when a single-item marker is clicked. It is used to reopen that item's info window after
     * a rebuild, and is cleared when the item leaves the visible area, the zoom changes, the
     * activity pauses or a window is hidden.
     */
    private var selectedItem: ClusterItem? = null
    /**
     * When this is null, onMarkerClick consumes every click without doing anything.
     */
    private var markerClickListener: ((Marker, List<ClusterItem>) -> Boolean)? =
        null
    /**
     * Called whenever the selection is cleared; its Boolean result is ignored.
     */
    private var clearCallback: (() -> Boolean)? = null
    private val markerThread = HandlerThread("markerHandlerThread")
    private val calcThread = HandlerThread("calcHandlerThread")
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Marker icons keyed by cluster count, holding up to 120 counts.
     */
    private var iconCache = LruCache<Int, BitmapDescriptor>(120)
    private var scalePerPixel by Delegates.notNull<Float>()
    /**
     * Ground distance within which an item joins a cluster, equal to clusterRadius pixels times
     * the map's scale; recomputed at every camera stop.
     */
    private var clusterDistance by Delegates.notNull<Double>()
    /**
     * Written only by calculateClusters on calcThread; markerThread receives a copy.
     */
    private val clusters = mutableListOf<Cluster>()
    private val shownMarkers = mutableListOf<Marker>()
    private val fadeInAnimation = AlphaAnimation(0f, 1f)
    private val fadeOutAnimation = AlphaAnimation(1f, 0f)
    /**
     * -1 means no camera stop has been seen yet, so the first stop records the zoom without
     * clearing the selection.
     */
    private var lastZoom = -1f

    /**
     * 元素列表
     */
    private var items: List<ClusterItem> = markers

    private val markerHandler: Handler
    private val calcHandler: Handler

    /**
     * 为true时中止正在进行的聚合计算
     */
    private var cancelled = false

    init {
        // clusterDistance must be set before the first calculation below reads it.
        scalePerPixel = map.scalePerPixel
        clusterDistance = (clusterRadius * scalePerPixel).toDouble()
        map.setOnCameraChangeListener(this)
        map.setOnMarkerClickListener(this)
        map.setOnMapClickListener {
            hideAllInfoWindows()
        }
        // The threads must be started before their loopers are passed to the Handlers.
        markerThread.start()
        calcThread.start()
        markerHandler = Handler(markerThread.looper, Handler.Callback {
            if (it.what == 1) {
                showClusters(it.obj as MutableList<Cluster>)
            }
            false
        })
        calcHandler = Handler(calcThread.looper, Handler.Callback {
            if (it.what == 0) {
                calculateClusters()
            }
            false
        })
        requestCalculation()
    }

    /**
     * Stops any calculation that is running and drops pending requests, so only one
     * recalculation stays queued on calcHandler.
     */
    private fun requestCalculation() {
        // While this is set, a running calculateClusters skips every remaining item and discards
        // its result; the next run resets it.
        cancelled = true
        if (calcHandler.hasMessages(0)) {
            calcHandler.removeMessages(0)
        }
        calcHandler.sendEmptyMessage(0)
    }

    /**
     * 显示聚合结果
     */
    private fun showClusters(clusters: MutableList<Cluster>) {
        // The listener gets its own copy, because shownMarkers is cleared just below.
        val oldMarkers = mutableListOf<Marker>()
        oldMarkers.addAll(shownMarkers)
        // All the old markers share one listener, and the first fade-out to end removes all of
        // them.
        val animationListener = MarkerAnimationListener(oldMarkers)
        for (marker in shownMarkers) {
            marker.setAnimation(fadeOutAnimation)
            marker.setAnimationListener(animationListener)
            marker.startAnimation()
        }
        shownMarkers.clear()
        clusters.forEach { addClusterMarker(it) }
    }

    private fun addClusterMarker(cluster: Cluster) {
        val latLng = cluster.centerLatLng
        val markerOptions = MarkerOptions()
        markerOptions.anchor(0.5f, 0.5f)
            .icon(getClusterIcon(cluster.clusterCount))
            .position(latLng)
        val marker = map.addMarker(markerOptions)
        marker.setAnimation(fadeInAnimation)
        // onMarkerClick reads the cluster back from this field.
        marker.`object` = cluster
        marker.isDraggable = true
        marker.startAnimation()
        cluster.setMarker(marker)
        // After a rebuild, the info window reopens on a single-item cluster that matches the
        // selection by both position and id.
        if (!cluster.clusterItems.isNullOrEmpty() && cluster.clusterItems.size == 1 && selectedItem != null) {
            if (marker.position == selectedItem!!.position && selectedItem!!.id == cluster.clusterItems[0].id) {
                marker.title = cluster.clusterItems[0].title
                marker.showInfoWindow()
            }
        }
        shownMarkers.add(marker)
    }

    /**
     * 计算区域内的聚合点
     */
    private fun calculateClusters() {
        cancelled = false
        clusters.clear()
        // Only items inside the visible bounds are clustered; items outside get no marker.
        val region = map.projection.visibleRegion
        val latLngBounds = region.latLngBounds
        items.forEach {
            if (cancelled) return@forEach
            val latLng = it.position
            if (latLngBounds.contains(latLng)) {
                // Greedy grouping: an item joins the first cluster whose center lies within
                // clusterDistance, otherwise it starts a new cluster at its own position. Example:
                // with 300 m, an item 200 m from the first center joins it, while one 400 m from
                // every center starts a new cluster. Item order can therefore change the result.
                val cluster = findNearbyCluster(latLng, clusters)
                if (cluster != null) {
                    cluster.addClusterItem(it)
                } else {
                    val newClusterItem = Cluster(latLng)
                    clusters.add(newClusterItem)
                    newClusterItem.addClusterItem(it)
                }
            } else if (selectedItem != null && latLng == selectedItem!!.position) {
                selectedItem = null
                // This runs on calcThread; the callback moves views, so it runs on the main thread.
                mainHandler.post { clearCallback?.invoke() }
            }
        }
        // The copy keeps a later run's clusters.clear() from changing the list markerThread is
        // drawing.
        val sendClusters = mutableListOf<Cluster>()
        sendClusters.addAll(clusters)
        val message = Message.obtain()
        message.what = 1
        message.obj = sendClusters
        if (cancelled) {
            return
        }
        markerHandler.sendMessage(message)
    }

    /**
     * Builds a white 12sp label: counts above 1 show the number on ic_marker_dot, and a count of 1
     * shows ic_map_direct_big with no text. Each count's icon is made once and then served from
     * iconCache.
     */
    private fun getClusterIcon(amount: Int): BitmapDescriptor {
        var descriptor = iconCache[amount]
        if (descriptor == null) {
            val textView =
                TextView(context)
            textView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            textView.gravity = Gravity.CENTER
            textView.setTextColor(Color.WHITE)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            if (amount > 1) {
                textView.text = amount.toString()
                textView.setBackgroundResource(R.mipmap.ic_marker_dot)
            } else {
                textView.setBackgroundResource(R.mipmap.ic_map_direct_big)
            }
            descriptor = BitmapDescriptorFactory.fromView(textView)
            iconCache.put(amount, descriptor)
        }
        return descriptor
    }

    /**
     * 查找附近聚合点
     */
    private fun findNearbyCluster(
        itemLatLng: LatLng,
        clusters: MutableList<Cluster>
    ): Cluster? {
        // At zoom 19 or more, a match returns null, so every visible item becomes its own cluster.
        clusters.forEach {
            val clusterCenter = it.centerLatLng
            val distance = com.amap.api.maps.AMapUtils.calculateLineDistance(itemLatLng, clusterCenter)
            if (distance < clusterDistance) {
                return if (map.cameraPosition.zoom < 19) {
                    it
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * 隐藏所有显示的InfoWindow
     */
    private fun hideAllInfoWindows() {
        // Each open window that gets hidden clears the selection and calls clearCallback once.
        val screenMarkers = map.mapScreenMarkers
        if (screenMarkers.isNullOrEmpty()) return
        for (marker in screenMarkers) {
            if (marker.isInfoWindowShown) {
                marker.hideInfoWindow()
                selectedItem = null
                infoWindowShown = false
                clearCallback?.invoke()
            }
        }
    }

    fun setMarkerClickListener(listener: ((Marker, List<ClusterItem>) -> Boolean)?) {
        markerClickListener = listener
    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition?) {
        cameraPosition?.let {
            // This flag is cleared at the end of every camera move.
            infoWindowShown = false
            scalePerPixel = map.scalePerPixel
            clusterDistance = (scalePerPixel * clusterRadius).toDouble()
            // Like setItems, this cancels any running calculation and queues one on calcHandler.
            requestCalculation()
            // Only a zoom change clears the selection; panning at the same zoom keeps it.
            if (lastZoom != -1f && lastZoom != it.zoom) {
                selectedItem = null
                clearCallback?.invoke()
            }
            lastZoom = it.zoom
        }
    }

    override fun onCameraChange(cameraPosition: CameraPosition?) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        cancelled = true
        calcHandler.removeCallbacksAndMessages(null)
        markerHandler.removeCallbacksAndMessages(null)
        calcThread.quit()
        markerThread.quit()
        shownMarkers.forEach { it.remove() }
        shownMarkers.clear()
        iconCache.evictAll()
    }

    override fun onMarkerClick(marker: Marker?): Boolean {
        // Returning true tells AMap the click is handled, so its default marker handling is
        // skipped.
        if (markerClickListener == null) return true
        marker ?: return false
        // The cluster was stored here by addClusterMarker.
        val cluster = marker.`object` as Cluster
        cluster ?: return true
        // The listener receives every item in the cluster; its return value is ignored.
        markerClickListener?.invoke(marker, cluster.clusterItems)
        if (cluster.clusterItems != null && cluster.clusterItems.size == 1) { //点在单个item上才显示infoWindow
            // The window opens only if the flag is false. Showing a window sets it to true,
            // and onCameraChangeFinish, onPause and hideAllInfoWindows reset it.
            if (!marker.isInfoWindowShown && !infoWindowShown) {
                marker.title = cluster.clusterItems[0].title
                marker.showInfoWindow()
                infoWindowShown = true
            }
            // The item is selected even when its window was not opened.
            selectedItem = cluster.clusterItems[0]
        }
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Cleared before the windows are hidden, so the callback sees no selection.
        selectedItem = null
        hideAllInfoWindows()
        infoWindowShown = false
    }

    fun setClearCallback(callback: (() -> Boolean)?) {
        clearCallback = callback
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onAny() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
    }

    /**
     * 更新元素列表并重新计算聚合
     */
    fun setItems(markers: List<ClusterItem>) {
        items = markers
        requestCalculation()
    }

    private class MarkerAnimationListener(
        private val markers: MutableList<Marker>
    ) : Animation.AnimationListener {

        /**
         * Removes every marker from the fade-out batch in one go, and clears the list so a later
         * end event removes nothing.
         */
        override fun onAnimationEnd() {
            for (marker in markers) {
                marker.remove()
            }
            markers.clear()
        }

        override fun onAnimationStart() {
        }
    }
}
