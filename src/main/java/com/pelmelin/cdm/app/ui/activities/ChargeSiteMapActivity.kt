/*
 * Shows a map of charging stations around the user's current location, with a row of filter
 * buttons and a station detail card that slides up from the bottom. Creation sets up the map and
 * asks for a location. A successful fix moves the location marker, stores the area code and
 * fetches stations for the selected filter. The response then recenters the camera and fills or
 * refreshes a clustering overlay. Tapping a single-station cluster loads that station's details
 * into the card, tapping a multi-station cluster zooms to fit its members, and clearing the
 * overlay slides the card back out of view.
 */
package com.pelmelin.cdm.app.ui.activities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.SizeUtils
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.resp.ChargeMealMap
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.resp.StationInMapInfoBean
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.ui.entity.PileWrapperEntity
import com.pelmelin.cdm.app.ui.util.PowerPileStyle
import com.pelmelin.cdm.constant.APPTYPE
import com.pelmelin.cdm.databinding.ActivityChargeSiteMapBinding
import com.pelmelin.cdm.utils.LocationUtils
import com.pelmelin.cdm.utils.data.MapDataSender
import com.pelmelin.cdm.widgets.map_cluster.ClusterItem
import com.pelmelin.cdm.widgets.map_cluster.ClusterOverlayV1
import com.pelmelin.cdm.widgets.map_cluster.RegionItem
import com.pelmelin.framework.base.BaseActivity
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import top.androidman.SuperButton

/**
 * 充电地图
 */
class ChargeSiteMapActivity : BaseActivity<ActivityChargeSiteMapBinding>() {
    /**
     * Index of the selected filter button, from 0 to 3. It is passed to STATION_FILTER.matchCode
     * on every fetch, and refreshFilterSelection uses it to pick which button to highlight.
     */
    private var filterType = 0
    private var aMap: AMap? = null
    private var uiSettings: UiSettings? = null
    /**
     * Both coordinates stay 0.0 until the first successful location callback. The camera, the
     * marker and both requests read them.
     */
    private var currentLatitude = 0.0
    private var currentLongitude = 0.0
    private var locationMarker: Marker? = null
    /**
     * Null until a location arrives. While it is null, filter changes only restyle the buttons and
     * fetch nothing.
     */
    private var adCode: String? = null
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map view is destroyed before super.onDestroy runs, so it is released while the
        // activity is still intact.
        binding.mapView.onDestroy()
        super.onDestroy()
    }

    private fun showStationInfo(bean: StationInMapInfoBean) {
        binding.tvStationName.text = bean.stationName
        val entity = PileWrapperEntity()
        entity.setCode(bean.stopResume)
        entity.setPosition(bean.leisurePile)
        entity.setCount(bean.pileNumber)
        entity.setLabel(bean.powerStr)
        PowerPileStyle.fillPileView(binding.tvStationDesp, entity)
        // Null installations are replaced with an empty list so the TagAdapter always receives a
        // list and shows no tags.
        if (bean.installation == null) {
            bean.installation = arrayListOf()
        }
        binding.tagFlow.adapter = object : TagAdapter<String>(bean.installation) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_station_tag, binding.tagFlow, false)
                val textView = view.findViewById<SuperButton>(R.id.tvTagText)
                textView.setNormalColor(Color.parseColor("#0D000000"));
                textView.setTextColor(Color.parseColor("#99000000"));
                textView.setText(t)
                return view
            }

        }
        // Animates the card to translationY 0 over 1000 ms, bringing it up from the off-screen
        // offset set in onCreate or in the clear callback.
        ObjectAnimator.ofFloat(binding.slCardInfo, "translationY", 0f)
            .apply {
                duration = 1000

            }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCityName.text = defaultCityName;
        // adCode is still null at this point, so this call only sets the initial highlight and
        // does not fetch anything.
        refreshFilterSelection();
        setupFilterListeners()
        lifecycle.addObserver(locationUtils)
        // This must run before initMap, which reads binding.mapView.map.
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        // Only a SUCCESS result with a non-null location is used; any other result leaves the
        // default city name and fetches nothing. The coordinates are stored before
        // updateLocationMarker and fetchStations run because both of them read the coordinates.
        locationUtils.requestLocationFromActivity(
            this,
            true
        ) { type: APPTYPE.LOCATION_TYPE, location: AMapLocation? ->
            if (type == APPTYPE.LOCATION_TYPE.SUCCESS && location != null) {
                currentLongitude = location.longitude
                currentLatitude = location.latitude
                locationName = location.aoiName ?: location.address
                binding.tvCityName.text = location.city
                updateLocationMarker()
                // The area code is kept so that later filter changes can fetch again for the same
                // area.
                adCode = location.adCode
                fetchStations(location.adCode)
            }
        }
        binding.mapView.map.setOnMapClickListener {
           locationMarker?.hideInfoWindow()
        }
        // This is posted so that measuredHeight is available after layout. The card is pushed down
        // by its own height plus 45dp, which starts it fully below the screen.
        binding.slCardInfo.post {
            binding.slCardInfo.translationY =
                (binding.slCardInfo.measuredHeight + SizeUtils.dp2px(45f)).toFloat()
        }

    }

    private var locationUtils = LocationUtils()
    private fun initMap() {
        // The null check means the map reference, UI settings and info-window adapter are
        // configured only once.
        if (aMap == null) {
            aMap = binding.mapView.map
            uiSettings = aMap?.uiSettings
            configureMapSettings()
            aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                @SuppressLint("InflateParams")
                override fun getInfoWindow(marker: Marker): View {
                    val view = LayoutInflater.from(this@ChargeSiteMapActivity)
                        .inflate(R.layout.item_map_marker, null, false)
                    val textView = view.findViewById<TextView>(R.id.tvContent)
                    textView.text = marker.title
                    return view
                }

                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }
            })
        }
    }

    private fun configureMapSettings() {
        uiSettings?.apply {
            logoPosition = 0
            isZoomControlsEnabled = false
            setZoomPosition(2)
            isMyLocationButtonEnabled = false
            isScaleControlsEnabled = true
            setRotateGesturesEnabled(false)
            setTiltGesturesEnabled(false)
        }
        aMap?.isMyLocationEnabled = false
        val myLocationStyle = MyLocationStyle().apply {
            myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location)
            )
            // Zero alpha on both the stroke and the fill makes the accuracy circle invisible.
            strokeColor(Color.argb(0, 0, 0, 0))
            radiusFillColor(Color.argb(0, 0, 0, 0)) // 自定义精度范围的圆形边框颜色和填充颜色
            anchor(0.5f, 0.5f)
            myLocationType(0) // 用户定位蓝点样式
        }
        aMap?.setMyLocationStyle(myLocationStyle)
    }
    /**
     * Starts at 11 and is used by updateLocationMarker before any stations load. After that,
     * adjustCameraForStations resets it to 10 or 11.
     */
    private var zoomLevel = 11f
    /**
     * Serves two purposes: it is the radius in kilometres for counting nearby stations, and it is
     * the base zoom level.
     */
    private val zoomArea = 10
    /**
     * Distances come back in metres and are divided by 1000 for kilometres. For example, with
     * stations at 2, 5, 12 and 8 km, the first two count, 12 is skipped and 8 is the third, so the
     * loop stops and the zoom becomes 11. With fewer than three stations within 10 km, the zoom
     * becomes 10.
     */
    private fun adjustCameraForStations(chargeMealMaps: List<ChargeMealMap>?) {
        if (chargeMealMaps.isNullOrEmpty()) return
        val chargePoint = LatLng(currentLatitude, currentLongitude)
        var nearbyCount = 0
        var shouldZoomIn = false
        for (map in chargeMealMaps) {
            val stationPoint = LatLng(map.stationLat, map.stationLng)
            val distance = AMapUtils.calculateLineDistance(chargePoint, stationPoint)
            if (distance / 1000 < zoomArea) {
                nearbyCount++
            }
            if (nearbyCount >= 3) {
                shouldZoomIn = true
                break
            }
        }
        // at least three stations within the area keep the closer zoom
        zoomLevel = if (shouldZoomIn) {
            zoomArea + 1f
        } else {
            zoomArea.toFloat()
        }
        // If the camera is already at the target zoom, it only pans to the user's position.
        // Otherwise it pans and zooms together.
        if (aMap?.cameraPosition?.zoom != zoomLevel) {
            val newCameraUpdateFactory = CameraUpdateFactory.newLatLngZoom(chargePoint, zoomLevel);
            aMap?.animateCamera(newCameraUpdateFactory)
        } else {
            aMap?.animateCamera(CameraUpdateFactory.newLatLng(chargePoint))
        }
    }

    private var locationName: String = ""
    private fun updateLocationMarker() {
        // The marker is created only once, so its title is the locationName at creation. Later
        // calls only move the marker and the camera.
        if (locationMarker == null) {
            val options = MarkerOptions()
                .anchor(0.5f, 0.5f).icon(
                    BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location)
                )
            locationMarker = aMap?.addMarker(options)
            locationMarker?.setTitle(locationName)
        }
        val latLng = LatLng(currentLatitude, currentLongitude)
        locationMarker?.setPosition(latLng)
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
    }

    /**
     * Maps each station to a RegionItem whose id is the station id as text, which is the form
     * fetchStationInfo and MapDataSender later receive.
     */
    private fun buildClusterItems(chargeMealMaps: List<ChargeMealMap>): MutableList<ClusterItem> {
        val mutableList = mutableListOf<ClusterItem>()
        chargeMealMaps.indices.forEach {
            val latLng = LatLng(
                chargeMealMaps[it].stationLat,
                chargeMealMaps[it].stationLng,
                false
            )
            mutableList.add(
                RegionItem(
                    latLng,
                    "${chargeMealMaps[it].id}",
                    chargeMealMaps[it].stationName
                )
            )
        }
        return mutableList
    }

    /**
     * The query uses the stored coordinates, the given area code and the current filter. The
     * camera is adjusted before the clusters are replaced, and a null data list still reaches
     * updateClusters, which then clears the overlay.
     */
    private fun fetchStations(adCode: String) {
        ApiHelper.getApi().privilegesStationMap(
            currentLongitude, currentLatitude, adCode, STATION_FILTER.matchCode(filterType)
        ).compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<List<ChargeMealMap>>>() {
                override fun onSuccess(chargeMealMaps: Resp<List<ChargeMealMap>>?) {
                    super.onSuccess(chargeMealMaps)
                    adjustCameraForStations(chargeMealMaps?.data)
                    updateClusters(chargeMealMaps?.data)
                }
            })
    }

    /**
     * The request sends the stored area code and the coordinates as strings. The card is filled
     * only when the response carries data.
     */
    private fun fetchStationInfo(stationId: String?) {
        ApiHelper.getApi().findStationByStationId(
            stationId,
            adCode,
            currentLatitude.toString(),
            currentLongitude.toString()
        ).compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<StationInMapInfoBean>>() {
                override fun onSuccess(stationResp: Resp<StationInMapInfoBean>?) {
                    super.onSuccess(stationResp)
                    val data = stationResp?.data
                    if (data != null)
                        showStationInfo(data)
                }
            })
    }

    private var clusterOverlay: ClusterOverlayV1? = null
    /**
     * Once the overlay exists, each call just replaces its items, and null becomes an empty list
     * that clears the markers. The overlay is built only on the first non-null list, so a null
     * first response creates nothing. It needs aMap, which initMap sets.
     */
    private fun updateClusters(chargeMealMaps: List<ChargeMealMap>?) {
        if (clusterOverlay != null) {
            if (chargeMealMaps == null) clusterOverlay?.setItems(arrayListOf<ClusterItem>()) else
                clusterOverlay?.setItems(buildClusterItems(chargeMealMaps))
            return
        }
        chargeMealMaps?.let { stationMap ->
            clusterOverlay = ClusterOverlayV1(
                this,
                aMap!!,
                buildClusterItems(stationMap),
                SizeUtils.dp2px(50f)
            )
            // Registering the overlay as a lifecycle observer lets it follow the activity's
            // lifecycle.
            lifecycle.addObserver(clusterOverlay!!)
            clusterOverlay!!.setMarkerClickListener { _, clusterItem ->
                if (clusterItem.size == 1) {
                    val clusterItem = clusterItem[0]
                    aMap?.animateCamera(
                        CameraUpdateFactory.changeLatLng(clusterItem.getPosition())
                    )
                    fetchStationInfo(clusterItem.id)
                    MapDataSender.getInstance().sendStationClick(clusterItem.id)
                } else {
                    val latLngBoundsBuilder = LatLngBounds.Builder()
                    for (item in clusterItem) {
                        latLngBoundsBuilder.include(item.getPosition())
                    }
                    val bounds = latLngBoundsBuilder.build()
                    aMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngBounds(
                            bounds, SizeUtils.dp2px(50f)
                        )
                    )
                }
                true
            }
            // Uses the same off-screen offset as onCreate, height plus 45dp, so the card hides the
            // same way it started.
            clusterOverlay!!.setClearCallback {
                // 滑动至最底部
                ObjectAnimator.ofFloat(
                    binding.slCardInfo,
                    "translationY",
                    (binding.slCardInfo.measuredHeight + SizeUtils.dp2px(45f)).toFloat()
                ).apply {
                    duration = 1000
                }.start()
                true
            }
        }
    }

    private val defaultCityName = "暂无城市"
    /**
     * All buttons are reset first, then only the one for filterType is highlighted, so a value
     * outside 0 to 3 leaves none selected. Stations are re-fetched only once an area code is
     * known.
     */
    private fun refreshFilterSelection() {
        resetFilterButtons()
        when (filterType) {
            0 -> {
                binding.slAll.setLayoutBackground(Color.parseColor("#6A43D1"))
                binding.btnAllText.setTextColor(Color.WHITE)
            }

            1 -> {
                binding.slGu.setLayoutBackground(Color.parseColor("#6A43D1"))
                binding.btnGuText.setTextColor(Color.WHITE)
            }

            2 -> {
                binding.slNotGu.setLayoutBackground(Color.parseColor("#6A43D1"))
                binding.btnNotGuText.setTextColor(Color.WHITE)
            }

            3 -> {
                binding.slGuAddPrice.setLayoutBackground(Color.parseColor("#6A43D1"))
                binding.btnGuAddPriceText.setTextColor(Color.WHITE)
            }

        }
        adCode?.let { fetchStations(it) }
    }

    /**
     * Each button stores its index and then refreshes, so the highlight and the request always use
     * the same filterType.
     */
    private fun setupFilterListeners() {
        binding.slAll.setOnClickListener {
            filterType = 0
            refreshFilterSelection()
        }
        binding.slGu.setOnClickListener {
            filterType = 1
            refreshFilterSelection()
        }
        binding.slNotGu.setOnClickListener {
            filterType =
                2
            refreshFilterSelection()
        }
        binding.slGuAddPrice.setOnClickListener {
            filterType =
                3
            refreshFilterSelection()
        }
    }

    /**
     * Returns all four buttons to the unselected look so that only one highlight remains after
     * refreshFilterSelection.
     */
    private fun resetFilterButtons() {
        binding.slAll.setLayoutBackground(Color.WHITE)
        binding.btnAllText.setTextColor(Color.parseColor("#CC000000"))

        binding.slGu.setLayoutBackground(Color.WHITE)
        binding.btnGuText.setTextColor(Color.parseColor("#CC000000"))

        binding.slNotGu.setLayoutBackground(Color.WHITE)
        binding.btnNotGuText.setTextColor(Color.parseColor("#CC000000"))

        binding.slGuAddPrice.setLayoutBackground(Color.WHITE)
        binding.btnGuAddPriceText.setTextColor(Color.parseColor("#CC000000"))
    }


}
