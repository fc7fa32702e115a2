/*
 * Shows stations on an AMap map as clustered markers, with a card at the bottom that slides into
 * view when a single station is tapped. onCreateView inflates the layout once, caches it and sets
 * up the map. onViewCreated finds the card views, centres the camera and moves the card below its
 * visible position. Each onResume reloads the station list for areaCode, and the result goes to
 * updateClusterOverlay, which creates the overlay the first time and afterwards only replaces its
 * items. Both network calls are bound to DESTROY_VIEW, so their subscriptions are disposed when
 * the view is destroyed.
 */
package com.pelmelin.cdm.app.ui.fragments

import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapOptions
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.TextureMapView
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.SizeUtils
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.StationMapReq
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.resp.StationInMapInfoBean
import com.pelmelin.cdm.api.resp.StationMapInfoBean
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.widgets.map_cluster.ClusterItem
import com.pelmelin.cdm.widgets.map_cluster.ClusterOverlayV1
import com.pelmelin.cdm.widgets.map_cluster.RegionItem
import com.pelmelin.framework.common.Config
import com.pelmelin.framework.common.click.ClickBinder
import com.pelmelin.framework.common.ui.dialog.i.IDialog
import com.pelmelin.framework.common.util.lifecycle.rx2.LifecyleProviderCompat
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import com.trello.rxlifecycle2.android.FragmentEvent

class MapTestFragment : Fragment() {
    /**
     * Cached root view, reused across onCreateView calls. A non-null value also means mapView has
     * been assigned, which onDestroy checks.
     */
    private var rootView: View? = null
    /**
     * The fragment's lifecycle is forwarded to this view through onCreate, onResume, onPause and
     * onDestroy.
     */
    private lateinit var mapView: TextureMapView

    private lateinit var map: AMap
    private lateinit var uiSettings: UiSettings

    private lateinit var loadingDialog: IDialog

    /**
     * Stays null until the first successful load while an activity is attached. After that the
     * same overlay is kept and only its items change.
     */
    private var clusterOverlay: ClusterOverlayV1? = null

    private lateinit var cardParentRoot: LinearLayout
    private lateinit var cardRoot: ConstraintLayout

    private var resumeCount = 1

    /**
     * Sent with both the station list request and the station detail request, and reset on every
     * resume.
     */
    private var areaCode: String = "510100"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Only the first call inflates the layout, so mapView.onCreate receives savedInstanceState
        // only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_station_map, container, false)

            mapView = rootView!!.findViewById<TextureMapView>(R.id.mapView)

            // Runs before initMap, which reads mapView.map.
            mapView.onCreate(savedInstanceState)

            initMap()
        }
        return rootView
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
        val cNum = resumeCount % 2
        areaCode = "510100"
        // Runs on every resume, so coming back to the fragment refreshes the markers.
        // onViewCreated has already run by now, so the map and card views exist.
        loadStationMapList()
        resumeCount++
    }

    override fun onPause() {
        mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        // mapView is lateinit and is assigned only inside onCreateView's first branch. Without
        // this check, destroying a fragment whose view was never created would throw
        // UninitializedPropertyAccessException.
        if (rootView != null) {
            mapView.onDestroy()
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // rootView is the same object as view, because onCreateView returns it.
        cardParentRoot = rootView!!.findViewById<LinearLayout>(R.id.llCardParentRoot)
        cardRoot = rootView!!.findViewById<ConstraintLayout>(R.id.clCardRoot)

        ClickBinder.bindFragment(this)

        loadingDialog = Config.getUIProvider().createLoadingDialog(activity)

        val location = LatLng(30.534132, 104.068917)
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 13f))

        // Posting waits until layout has run, so measuredHeight is no longer 0. The card is pushed
        // down by its own height plus 45dp. For example, a 300px card with 45dp equal to 135px
        // gets a translationY of 435px.
        cardParentRoot.post {
            cardParentRoot.translationY = cardRoot.measuredHeight.toFloat() + SizeUtils.dp2px(45f)
        }
    }

    private fun requestStationInfo(stationId: String) {
        // The latitude and longitude are fixed strings. On success the response body is not read:
        // the card only animates to translationY 0 over 1000 ms, which brings it fully into view.
        ApiHelper.getApi()
            .findStationByStationId(stationId, areaCode, "30.534143", "104.068915")
            .compose(ResponseTransformer.create())
            .compose(LifecyleProviderCompat.getFragmentProxy(this).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<StationInMapInfoBean>>() {
                override fun onSuccess(resp: Resp<StationInMapInfoBean>?) {
                    super.onSuccess(resp)

                    val animator = ObjectAnimator.ofFloat(cardParentRoot, "translationY", 0f)
                    animator.duration = 1000
                    animator.start()
                }

            })
    }

    private fun loadStationMapList() {
        val req = StationMapReq()
        req.setAreaCode(areaCode)
        ApiHelper.getApi()
            .findStationMap(req)
            .compose(ResponseTransformer.create())
            .compose(LifecyleProviderCompat.getFragmentProxy(this).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<List<StationMapInfoBean>>>() {
                override fun onSuccess(resp: Resp<List<StationMapInfoBean>>?) {
                    super.onSuccess(resp)
                    // A successful load passes the station list on, and an error passes null,
                    // which empties an existing overlay or leaves none created.
                    updateClusterOverlay(resp!!.data as List<StationMapInfoBean>)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    updateClusterOverlay(null)
                }
            })
    }

    private fun initMap() {
        // Both the map and uiSettings are read once here, and configureMapSettings depends on
        // both.
        map = mapView.map
        uiSettings = map.uiSettings

        configureMapSettings()

        map.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker): View {
                // A new view is inflated on each call and shows the marker's title.
                val dataView: View =
                    LayoutInflater.from(activity).inflate(R.layout.item_map_marker, null, false)

                val markerTvContent = dataView.findViewById<TextView>(R.id.tvContent)

                markerTvContent.text = marker.title

                return dataView
            }

            override fun getInfoContents(marker: Marker): View? {
                return null
            }

        })
    }

    private fun configureMapSettings() {
        uiSettings.apply {
            logoPosition = AMapOptions.LOGO_POSITION_BOTTOM_LEFT
            isZoomControlsEnabled = false
            zoomPosition = 2
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = true
            isRotateGesturesEnabled = false// 禁用地图旋转
            isTiltGesturesEnabled = false // 禁用地图倾斜
        }
        map.apply {
            isMyLocationEnabled = false
            setMyLocationStyle(
                MyLocationStyle().apply {
                    myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location)) // 自定义定位蓝点图标
                    // A colour with alpha 0 hides the accuracy circle's border and fill, so only
                    // the custom icon shows.
                    strokeColor(Color.argb(0, 0, 0, 0)) // 圆形的边框颜色
                    radiusFillColor(Color.argb(0, 0, 0, 0)) // 圆形的填充颜色
                    // Places the centre of the icon on the location.
                    anchor(0.5f, 0.5f)
                    myLocationType(0)
                }
            )
        }
    }

    /**
     * Turns each station into a RegionItem with its position, id and name, in the same order. An
     * empty list gives an empty list.
     */
    private fun buildClusterItems(stations: List<StationMapInfoBean>): List<ClusterItem> {
        val items: MutableList<ClusterItem> = ArrayList()
        for (index in stations.indices) {
            val temp = LatLng(stations[index].stationLat, stations[index].stationLng, false)
            items.add(RegionItem(temp, stations[index].id, stations[index].stationName))
        }

        return items
    }

    /**
     * There are three cases. If the overlay exists, its items are replaced, with null becoming an
     * empty list. If there is no overlay and stations is null, nothing happens. Otherwise the
     * overlay is created.
     */
    private fun updateClusterOverlay(stations: List<StationMapInfoBean>?) {
        val currentOverlay = clusterOverlay
        if (currentOverlay != null) {
            if (stations == null) {
                currentOverlay.setItems(emptyList())
            } else {
                currentOverlay.setItems(buildClusterItems(stations))
            }
            return
        }

        if (stations == null) {
            return
        }

        val clusterItems = buildClusterItems(stations)
        // If no activity is attached, clusterOverlay stays null and the next load tries to create
        // it again.
        clusterOverlay = activity?.let { ClusterOverlayV1(it, map, clusterItems) }
        clusterOverlay?.let { overlay ->
            lifecycle.addObserver(overlay)
            overlay.setMarkerClickListener { _, clusters ->
                // 单个点：移动到该点并加载站点信息；多个点：缩放到包含所有点的区域
                if (clusters.size == 1) {
                    // changeLatLng pans the map to the station without changing the zoom.
                    // requestStationInfo then uses the item's id, and a successful reply slides
                    // the card up.
                    map.animateCamera(
                        CameraUpdateFactory.changeLatLng(
                            clusters[0].getPosition()
                        )
                    )

                    requestStationInfo(clusters[0].id)
                } else {
                    // For example, a cluster of three items gives bounds that enclose all three
                    // positions, and the camera fits them with 50dp of padding.
                    val builder = LatLngBounds.Builder()
                    for (clusterItem in clusters) {
                        builder.include(clusterItem.getPosition())
                    }
                    val latLngBounds = builder.build()
                    map.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            latLngBounds, SizeUtils.dp2px(50f)
                        )
                    )
                }

                true
            }

            // When the overlay calls this callback, the card animates over 1000 ms back to the
            // same hidden offset that onViewCreated set: its measured height plus 45dp.
            overlay.setClearCallback {
                val animator = ObjectAnimator.ofFloat(
                    cardParentRoot,
                    "translationY",
                    cardRoot.measuredHeight.toFloat() + SizeUtils.dp2px(45f)
                )
                animator.duration = 1000
                animator.start()

                true
            }
        }
    }
}
