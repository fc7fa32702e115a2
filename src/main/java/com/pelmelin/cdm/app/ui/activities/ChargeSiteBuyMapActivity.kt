/*
 * Lets the user pick a place on a map and returns it to the caller as areaStationName, areaCode,
 * lng and lat with RESULT_OK. The map starts on the device location, or on the saved app location
 * if locating fails. Typing in the search field or tapping a map POI runs an AMap input-tips query
 * limited to the given city. Each query is tagged with tipsRequestId so that only the newest
 * answer reaches onGetInputtips. showAllResults, set by whichever path started the query, decides
 * between listing every tip and listing only the first while moving the selection marker there.
 * The activity forwards its lifecycle calls to the MapView.
 */
package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.UiSettings
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Poi
import com.amap.api.services.core.AMapException
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.resp.CityStationSearchBean
import com.pelmelin.cdm.app.ui.adapters.CityStationSearchListAdapter
import com.pelmelin.cdm.cache.AppLocationSaver
import com.pelmelin.cdm.constant.APPTYPE
import com.pelmelin.cdm.databinding.ActivityChargeSiteBuyMapBinding
import com.pelmelin.cdm.utils.ItemDecorationHelper
import com.pelmelin.cdm.utils.LocationUtils
import com.pelmelin.framework.base.BaseActivity

import timber.log.Timber

class ChargeSiteBuyMapActivity : BaseActivity<ActivityChargeSiteBuyMapBinding>(),
    SearchView.OnQueryTextListener, Inputtips.InputtipsListener {

    companion object {
        /**
         * Opens the screen for a result, which the caller reads in onActivityResult under the same
         * requestCode.
         */
        fun start(context: AppCompatActivity, cityName: String?, requestCode: Int) {
            context.startActivityForResult(
                Intent(
                    context, ChargeSiteBuyMapActivity::class.java
                ).apply {
                    putExtra("cityName", cityName)
                }, requestCode
            )
        }
    }

    private var aMap: AMap? = null

    private var uiSettings: UiSettings? = null

    private var longitude = 0.0
    private var latitude = 0.0
    /**
     * locationMarker shows the device position and is created only once; selectMarker shows the
     * chosen tip and is added again after a map click has removed it.
     */
    private var locationMarker: Marker? = null
    private var selectMarker: Marker? = null

    private var cityName: String? = null

    private var locationUtils: LocationUtils = LocationUtils()

    private var markerTitle: String = ""

    private val searchAdapter = CityStationSearchListAdapter(arrayListOf())

    /**
     * True for typed queries, which list every tip, and false for POI taps, which list and mark
     * only the first; onGetInputtips reads it when the answer arrives.
     */
    private var showAllResults = true

    /**
     * Bumped on every search or clear so only the answer to the latest request is shown.
     */
    private var tipsRequestId = 0


    private val zoomLevel = 16f


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cityName = intent.getStringExtra("cityName")
        // 添加生命周期注册
        lifecycle.addObserver(this.locationUtils)
        // The MapView gets onCreate with the saved state before initMap reads its map.
        binding.mapView.onCreate(savedInstanceState)
        initMap()
        // On success the marker title comes from aoiName, falling back to address. On error the
        // saved app location is used with whatever title is already set, empty at first. Other
        // result types leave the map where it is.
        locationUtils.requestLocationFromActivity(this, isShowTip = true) { type, location ->
            when (type) {
                APPTYPE.LOCATION_TYPE.SUCCESS -> {
                    location?.let {
                        longitude = it.longitude
                        latitude = it.latitude
                        markerTitle = it.aoiName ?: it.address
                        updateLocationMarker()
                    }
                }

                APPTYPE.LOCATION_TYPE.ERROR -> {
                    longitude = AppLocationSaver.getAppLocation().getLongitude()
                    latitude = AppLocationSaver.getAppLocation().getLatitude()
                    updateLocationMarker()
                }

                else -> {}
            }

        }

        // A plain map tap clears things, while a POI tap searches for the POI's name.
        binding.mapView.map.setOnMapClickListener { latLng ->
            onMapClick(latLng)
        }

        binding.mapView.map.addOnPOIClickListener(fun(poi: Poi) {
            onPoiClick(poi)
        })

        searchAdapter.setOnItemClickListener { adapter, view, position ->
            this.onSearchItemClick(adapter, view, position)
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        binding.mapView.onDestroy()
    }

    private fun clearSearchResults() {
        // 清除搜索结果
        searchAdapter.setList(emptyList())
        binding.rvData.visibility  = View.GONE
    }

    /**
     * 初始化地图
     */
    private fun initMap() {
        // Runs once, because aMap itself serves as the already-initialised flag.
        if (null == aMap) {
            aMap = binding.mapView.map
            uiSettings = aMap?.uiSettings
            configureMapUi()

            aMap?.setInfoWindowAdapter(object : AMap.InfoWindowAdapter {
                @SuppressLint("InflateParams")
                override fun getInfoWindow(marker: Marker): View {
                    val view: View = LayoutInflater.from(this@ChargeSiteBuyMapActivity)
                        .inflate(R.layout.item_map_marker, null, false)

                    val flContent: FrameLayout = view.findViewById(R.id.flContent)
                    // The custom window hides its content frame for markers without a title, such
                    // as a location marker whose title was still empty when it was created.
                    if (marker.title.isNullOrEmpty()) {
                        flContent.visibility = View.GONE
                    } else {
                        flContent.visibility = View.VISIBLE
                        val tvContent: TextView = view.findViewById(R.id.tvContent)
                        tvContent.text = marker.title
                    }
                    return view
                }

                // Returning null is enough because getInfoWindow already supplies the whole
                // window.
                override fun getInfoContents(marker: Marker?): View? {
                    return null
                }

            })
        }


    }


    private fun configureMapUi() {
        uiSettings?.let {
            // 设置地图的logo位置
            it.logoPosition = 0
            // 是否显示缩放控件
            it.isZoomControlsEnabled = false
            // 设置缩放控件位置
            it.zoomPosition = 2
            // 是否显示定位按钮
            it.isMyLocationButtonEnabled = false
            // 边角是否比例尺控件
            it.isScaleControlsEnabled = true
            // 是否禁止地图支持手势旋转
            it.isRotateGesturesEnabled = false
            // 是否禁止地图支持手势倾斜
            it.isTiltGesturesEnabled = false
        }

        // The built-in location layer is off, and the device position is drawn by
        // updateLocationMarker instead.
        aMap?.isMyLocationEnabled = false



        val style = MyLocationStyle()
        // 定位图标
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location))
        // 定位模式
        style.myLocationType(0)
        // 设置定位样式
        aMap?.myLocationStyle = style
    }

    private fun onMapClick(lng: LatLng) {
        locationMarker?.hideInfoWindow()
        clearSearchResults()
        // The removed marker object is kept, and updateSelectMarker sees isRemoved and adds a
        // fresh one next time.
        selectMarker?.remove()
    }

    private fun onPoiClick(poi: Poi) {
        clearSearchResults()
        // A null or empty cityName becomes an empty city, so the query carries only the POI name.
        val cityName = this.cityName?.let {
            if (it.isNullOrEmpty()) "" else it
        }
        // Marks this query as a POI lookup, so onGetInputtips lists only the first tip and moves
        // the selection marker to it.
        showAllResults = false
        searchInputTips(
            cityName ?: "",
            poi.name
        )
    }

    private fun onSearchItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        val itemData: CityStationSearchBean =
            searchAdapter.data[position] as CityStationSearchBean

        val intent = Intent()
        intent.putExtra("areaStationName", itemData.name)
        intent.putExtra("areaCode", itemData.adCode)
        // The coordinates were stored as strings in onGetInputtips and are parsed back here; these
        // keys are the ones dealLastStop reads on the calling screen.
        intent.putExtra("lng", itemData.addLng.toDouble())
        intent.putExtra("lat", itemData.addLat.toDouble())
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        Timber.d("键盘搜索被点击执行")
        // Returning false leaves SearchView's default submit handling in place, since searching
        // already happens on every text change.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // Every edit goes to searchInputTips, including one that empties the field, so clearing
        // the text also hides the list and outdates any pending answer.
        if (null != newText) {
            val cityName = this.cityName?.let {
                if (it.isNullOrEmpty()) "" else it
            }
            showAllResults = true
            searchInputTips(cityName ?: "", newText)
        } else {
            searchAdapter.setList(arrayListOf())
            binding.rvData.visibility = View.GONE
        }
        return false
    }


    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()

        locationMarker?.hideInfoWindow()

    }

    private fun updateSelectMarker(lat: Double, lng: Double) {
        // A marker is added on first use and again after onMapClick has removed it; the marker is
        // then moved, and the camera animates to it at zoomLevel.
        if (null == selectMarker) {
            selectMarker = aMap?.addMarker(
                MarkerOptions()
                    .infoWindowEnable(false)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_select_location)
                    )
            )
        }
        if (null != selectMarker && selectMarker!!.isRemoved) {
            selectMarker = aMap?.addMarker(
                MarkerOptions()
                    .infoWindowEnable(false)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_select_location)
                    )
            )
        }
        val latLng = LatLng(lat, lng)

        selectMarker?.let {
            it.setPosition(latLng)
        }

        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoomLevel
            )
        )
    }

    private fun updateLocationMarker() {
        // Created on the first fix only, so its title is the markerTitle known at that moment, and
        // later fixes just move it.
        if (null == locationMarker) {
            locationMarker = aMap?.addMarker(
                MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.mipmap.ic_my_location)
                    )
            )
            locationMarker?.title = markerTitle
        }
        val latLng = LatLng(latitude, longitude)

        locationMarker?.let {
            it.setPosition(latLng)
        }

        aMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                latLng,
                zoomLevel
            )
        )
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.tvCity.text = cityName
        binding.etInut.setOnQueryTextListener(this)
        // The search field is shown expanded rather than as an icon, without a submit button, and
        // is then unfocused.
        binding.etInut.isIconified = false
        binding.etInut.onActionViewExpanded()
        binding.etInut.setIconifiedByDefault(false)
        // 去掉提交按钮
        binding.etInut.isSubmitButtonEnabled = false
        binding.etInut.clearFocus()

        // search_src_text, search_plate and submit_area are inner views of the appcompat
        // SearchView; any failure to find or restyle them is caught, and the default look stays.
        try {
            val editText: TextView =
                binding.etInut.findViewById(R.id.search_src_text)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)

            binding.etInut.findViewById<View>(R.id.search_plate).background = null
            binding.etInut.findViewById<View>(R.id.submit_area).background = null

        } catch (e: Exception) {

        }


        binding.rvData.layoutManager = LinearLayoutManager(this)
        binding.rvData.addItemDecoration(ItemDecorationHelper.createDefaultDecoration())
        binding.rvData.adapter = searchAdapter

        // aMap is already set here because onCreate ran initMap; both camera callbacks are empty.
        aMap?.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(position: CameraPosition?) {
            }

            override fun onCameraChangeFinish(position: CameraPosition?) {
            }

        })

    }

    private fun searchInputTips(city: String, key: String) {
        Timber.d("$city-$key")
        // The id is bumped before the empty check, so clearing the field also outdates any request
        // in flight. Example: typing sends ids 1 and then 2; if the answer to 1 arrives after 2
        // was sent, 1 no longer equals tipsRequestId, so that answer is dropped.
        val requestId = ++tipsRequestId
        if (TextUtils.isEmpty(key)) {
            searchAdapter.setList(ArrayList())
            binding.rvData.visibility = View.GONE
        } else {
            val inputTips = InputtipsQuery(key, city)
            // cityLimit keeps the tips inside the given city.
            inputTips.cityLimit = true
            val inputTip = Inputtips(this, inputTips)
            // Each request sets its own listener, which captures its own id, so the activity's
            // onGetInputtips is reached only through this check.
            inputTip.setInputtipsListener(Inputtips.InputtipsListener { list, resultCode ->
                if (requestId == tipsRequestId) {
                    onGetInputtips(list, resultCode)
                }
            })
            // The request is async; answers arrive in onGetInputtips and answers to older
            // queries are ignored.
            inputTip.requestInputtipsAsyn()
        }
    }

    override fun onGetInputtips(list: MutableList<Tip>?, resultCode: Int) {
        // A non-success code, or no tip with a point, only hides the list; the old rows stay in
        // the adapter.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            val list = list?.filter { it.point != null }
            if (!list.isNullOrEmpty()) {
                Timber.d("搜索列表数据大小:%s", list.size)
                val arrayList = ArrayList<CityStationSearchBean>()
                // Tips without a point (for example a bus line) are dropped above, so every tip
                // here has a point.
                try {
                    // For a POI tap only the first remaining tip is used, and the selection marker
                    // and the camera move to it.
                    if (showAllResults) {

                        for (i in list.indices) {
                            val tip = CityStationSearchBean()
                            tip.adCode = list[i].adcode
                            tip.addLat = list[i].point.latitude.toString()
                            tip.addLng = list[i].point.longitude.toString()
                            tip.name = list[i].name
                            tip.address = list[i].address
                            tip.district = list[i].district
                            arrayList.add(tip)
                        }
                    } else {
                        val tip = CityStationSearchBean()
                        tip.adCode = list[0].adcode
                        tip.addLat = list[0].point.latitude.toString()
                        tip.addLng = list[0].point.longitude.toString()
                        tip.name = list[0].name
                        tip.address = list[0].address
                        tip.district = list[0].district
                        arrayList.add(tip)

                        updateSelectMarker(list[0].point.latitude, list[0].point.longitude)
                    }
                } catch (e: Exception) {

                }
                // Whenever at least one usable tip remains, the keyboard is hidden and the list is
                // shown.
                KeyboardUtils.hideSoftInput(this)
                searchAdapter.setList(arrayList)
                binding.rvData.visibility = View.VISIBLE
            } else {
                binding.rvData.visibility = View.GONE
            }
        } else {
            binding.rvData.visibility = View.GONE
        }
    }
}
