/*
 * Shows the privilege-charge stations near the user's location in a list whose header holds the
 * location text, a re-locate button and a site-station button. A location arrives from a fresh
 * request through LocationUtils, from the copy saved by PrivilegeChargeHelper, or from a location
 * event sent by the map page. Each source ends in applyLocation, which fills the header and calls
 * checkCityHasPrivilegeAndList to check the area code before loading stations. Pull-to-refresh
 * instead calls loadPrivilegeStations, which reuses the stored locationParams. That field is the
 * shared state read by the header buttons, item clicks and navigation.
 */
package com.pelmelin.cdm.app.ui.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.permissionx.guolindev.PermissionX
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.params.LocationParams
import com.pelmelin.cdm.api.params.PrivilegeChargeLocationParams
import com.pelmelin.cdm.api.resp.PrivilegeChargeBean
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.events.Event
import com.pelmelin.cdm.app.ui.activities.CodeScanActivity
import com.pelmelin.cdm.app.ui.activities.GuPrivilegeChargeActivity
import com.pelmelin.cdm.app.ui.activities.MainActivity
import com.pelmelin.cdm.app.ui.activities.StationDetailActivity
import com.pelmelin.cdm.app.ui.adapters.PrivilegeChargeAdapter
import com.pelmelin.cdm.app.ui.util.LocationShowStyle
import com.pelmelin.cdm.app.ui.util.PrivilegeChargeHelper
import com.pelmelin.cdm.constant.APPTYPE
import com.pelmelin.cdm.databinding.FragmentPrivilegeChargeBinding
import com.pelmelin.cdm.dialogs.ReLocationConfirmDialog
import com.pelmelin.cdm.utils.LocationUtils
import com.pelmelin.cdm.utils.NavigationHelper
import com.pelmelin.cdm.utils.data.CommonDataSender
import com.pelmelin.cdm.utils.data.NearbyDataSender
import com.pelmelin.framework.base.BaseFragment
import com.pelmelin.framework.common.util.paging.callback.ProgressLoadingCallback
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import top.androidman.SuperButton

class PrivilegeChargeFragment : BaseFragment<FragmentPrivilegeChargeBinding>(), OnRefreshListener {
    private val adapter = PrivilegeChargeAdapter()
    private var locationUtils = LocationUtils()
    private lateinit var tvLocation: TextView
    private lateinit var ivReLocation: ImageView
    private lateinit var btnSiteStation: SuperButton
    /**
     * Last applied location; stays null until a successful location callback or a saved location
     * from PrivilegeChargeHelper sets it.
     */
    private var locationParams: PrivilegeChargeLocationParams? = null
    /**
     * Starts true so map-page location events are accepted; applyLocation sets it to false, and
     * nothing shown here sets it back.
     */
    private var shouldHandleLocation = true
    /**
     * Created in onViewCreated, so navigateToStation works only after the view exists.
     */
    private lateinit var navigationHelper: NavigationHelper

    private fun addLocationHeader() {
        // The header is added only once, and the lateinit header views are assigned here, so this
        // must run before any code touches tvLocation or btnSiteStation.
        if (adapter.headerLayoutCount == 0) {
            val headerView = inflateLayout(R.layout.layout_privilege_header)
            tvLocation = headerView.findViewById<TextView>(R.id.tvLocation)!!
            ivReLocation = headerView.findViewById<ImageView>(R.id.ivReLocation)!!
            btnSiteStation = headerView.findViewById<SuperButton>(R.id.btnSiteStation)!!
            adapter.addHeaderView(headerView)

            // Re-locating asks for confirmation first; confirming runs requestLocation again,
            // which also shows the loading state.
            ivReLocation.setOnClickListener {
                // 点击重新定位
                ReLocationConfirmDialog {
                    // 重新定位
                    requestLocation()
                }.show(childFragmentManager, "relocationConfirmDialog")
            }

            btnSiteStation.setOnClickListener {
                // 跳转到定点充电页面
                locationParams?.let {
                    // Hands the last known area code, address text and coordinates to the
                    // site-station screen; with no location the user gets a retry toast instead.
                    GuPrivilegeChargeActivity.start(
                        activity,
                        it.areaCode,
                        it.locationText,
                        it.lat,
                        it.lng
                    )
                } ?: toast.show("获取位置信息失败,请重试")
            }
        }
    }

    /**
     * Refreshes the site-station button, then asks isCanUseSdg whether the area allows privilege
     * charging; only a true answer goes on to a station query inside flatMap.
     */
    private fun checkCityHasPrivilegeAndList(isRefresh: Boolean, p: PrivilegeChargeLocationParams) {
        updateSiteStationVisibility()
        val checkPrivilege = ApiHelper.getApi().isCanUseSdg(p.areaCode)
        checkPrivilege.flatMap {
            if (it.data) {
                // The open time is recorded only when the city supports privilege charging.
                PrivilegeChargeHelper.recordAppOpenTime()
                // 如果城市开通特权充电站点，则获取站点列表
                if (isRefresh) ApiHelper.getApi().getChargeNearSdgStationsRefresh(p.areaCode)
                else ApiHelper.getApi()
                    .getChargeNearSdgStations(p.lng, p.lat, p.areaCode, p.island, p.locationText, p.type)
            } else null
        }
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<List<PrivilegeChargeBean>>>(false) {
                // The refresh indicator is stopped only for refresh calls; null or empty data
                // shows the no-data text and clears the list.
                override fun onSuccess(t: Resp<List<PrivilegeChargeBean>>?) {
                    super.onSuccess(t)
                    if (isRefresh) binding.refresh.finishRefresh()
                    if (t?.data.isNullOrEmpty()) {
                        binding.tvCityNoData.setVisibility(View.VISIBLE)
                        adapter.setList(mutableListOf())
                    } else {
                        binding.tvCityNoData.setVisibility(View.GONE)
                        adapter.setList(t?.data)
                    }
                }

                // A failure is shown the same way as an empty result.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.tvCityNoData.setVisibility(View.VISIBLE)
                    adapter.setList(mutableListOf())
                    if (isRefresh) binding.refresh.finishRefresh()
                }

            })
    }

    /**
     * Hides the button when there is no location; otherwise it is shown only when
     * isThereAFareIncreaseStation returns a non-null response whose data is true, and hidden on
     * false or error.
     */
    private fun updateSiteStationVisibility() {
        val currentLocation = locationParams
        if (currentLocation == null) {
            btnSiteStation.setVisibility(View.GONE)
            return
        }

        ApiHelper.getApi().isThereAFareIncreaseStation(currentLocation.areaCode)
            .compose(bindUntilDestroy())
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<Boolean>?>(false) {
                override fun onSuccess(response: Resp<Boolean>?) {
                    super.onSuccess(response)
                    if (response != null && response.data) {
                        btnSiteStation.setVisibility(View.VISIBLE)
                    } else {
                        btnSiteStation.setVisibility(View.GONE)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    btnSiteStation.setVisibility(View.GONE)
                }
            })
    }

    /**
     * The callback publishes each result to MainActivity's locationLiveData through a cast, so
     * this fragment must be hosted by MainActivity, then handles the result locally.
     */
    private fun requestLocation() {
        // 首先获取当前位置，然后获取当前城市的站点列表
        loadService.showCallback(ProgressLoadingCallback::class.java)
        locationUtils.requestLocationFromFragment(this, true) { type, aMapLocation ->
            (activity as MainActivity).locationLiveData.postValue(
                LocationParams(type, aMapLocation)
            )
            handleLocationCallback(aMapLocation, type)
            Timber.d("定位回调:$type")
        }
    }


    private fun bindListeners() {
        //点击扫码充电
        binding.flCodeScan.setOnClickListener {
            permissionX(this)
        }

        // A row click opens the station detail for that row's stationInfoId.
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = this.adapter.data[position]
            openStationDetail(bean.stationInfoId)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = this.adapter.data[position]
            when (view.id) {
                // Only a click on the distance view starts navigation; other child views are
                // ignored.
                R.id.tvNavDistance -> navigateToStation(bean)
            }

        }
    }

    /**
     * Only SUCCESS with a non-null location changes state; ERROR, PERMISSION_DENIED and a null
     * location fall back to showLocationUnavailable, and other types are ignored.
     */
    private fun handleLocationCallback(
        aMapLocation: AMapLocation?,
        type: APPTYPE.LOCATION_TYPE
    ) {
        when (type) {
            APPTYPE.LOCATION_TYPE.SUCCESS -> {
                if (aMapLocation != null) {
                    // Built from adCode, display address, longitude and latitude, with island 0
                    // and type 1; it is stored, saved for later launches, then applied with
                    // isRefresh false so the query sends the full coordinates.
                    PrivilegeChargeLocationParams(
                        aMapLocation.getAdCode(),
                        LocationShowStyle.getDisplayAddress(aMapLocation),
                        aMapLocation.getLongitude(),
                        aMapLocation.getLatitude(),
                        0,
                        1
                    ).apply {
                        locationParams = this
                        PrivilegeChargeHelper.savePrivilegeChargeLocation(this)
                        applyLocation(false, this)
                    }
                } else {
                    showLocationUnavailable()
                }
            }

            APPTYPE.LOCATION_TYPE.ERROR -> {
                showLocationUnavailable()
            }

            APPTYPE.LOCATION_TYPE.PERMISSION_DENIED -> {
                showLocationUnavailable()

            }

            else -> {

            }
        }
    }

    /**
     * Pull-to-refresh path: with no location it only stops the spinner. Unlike
     * checkCityHasPrivilegeAndList it skips the isCanUseSdg check and always calls the refresh
     * endpoint with just the area code.
     */
    private fun loadPrivilegeStations() {
        val currentLocation = locationParams
        if (currentLocation == null) {
            binding.refresh.finishRefresh()
            return
        }
        updateSiteStationVisibility()


        PrivilegeChargeHelper.recordAppOpenTime()
        ApiHelper.getApi().getChargeNearSdgStationsRefresh(currentLocation.areaCode)
            .compose(ResponseTransformer.create())
            .compose(bindUntilDestroy())
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<List<PrivilegeChargeBean>>>(false) {
                override fun onSuccess(t: Resp<List<PrivilegeChargeBean>>?) {
                    super.onSuccess(t)
                    if (t?.data.isNullOrEmpty()) {
                        binding.tvCityNoData.setVisibility(View.VISIBLE)
                        adapter.setList(mutableListOf())
                    } else {
                        binding.tvCityNoData.setVisibility(View.GONE)
                        adapter.setList(t?.data)
                    }
                    // Always finished here because this path is only reached from a pull.
                    binding.refresh.finishRefresh()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    adapter.setList(mutableListOf())
                    binding.tvCityNoData.setVisibility(View.VISIBLE)
                    binding.refresh.finishRefresh()
                }

            })

    }

    /**
     * Without a location the click does nothing; coordinates are passed as strings.
     */
    private fun openStationDetail(stationInfoId: String) {
        val currentLocation = locationParams ?: return
        startActivity(
            StationDetailActivity.createIntent(
                activity,
                "特权充电",
                currentLocation.areaCode,
                currentLocation.locationText,
                stationInfoId,
                currentLocation.lng.toString(),
                currentLocation.lat.toString(),
                null
            )
        )
    }

    /**
     * The list is cleared only when no earlier location exists, so a list loaded earlier stays
     * visible after a later locating failure; the loading state is dismissed in every case.
     */
    private fun showLocationUnavailable() {
        if (locationParams == null) {
            tvLocation.setText("暂无位置信息")
            binding.tvCityNoData.setVisibility(View.VISIBLE)
            adapter.setList(mutableListOf())
        }
        loadService.showSuccess()
    }

    /**
     * Requests camera permission and opens the scanner only when every requested permission is
     * granted; otherwise it shows a toast.
     */
    private fun permissionX(activity: PrivilegeChargeFragment) {
        PermissionX.init(activity)
            .permissions(Manifest.permission.CAMERA)
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    activity.navigateTo(CodeScanActivity::class.java)
                } else activity.toast.show("请打开对应的相机权限后使用")
            }
    }

    /**
     * Synchronized on the fragment instance; turning off shouldHandleLocation first means later
     * map-page events are dropped once any location has been applied.
     */
    @Synchronized
    private fun applyLocation(
        isRefresh: Boolean,
        params: PrivilegeChargeLocationParams
    ) {
        shouldHandleLocation = false
        tvLocation.setText(params.locationText)
        // The no-data text is hidden here and shown again only if the following query returns
        // nothing or fails.
        binding.tvCityNoData.setVisibility(View.GONE)
        loadService.showSuccess()
        checkCityHasPrivilegeAndList(isRefresh, params)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Refresh reuses the stored location rather than locating again.
        loadPrivilegeStations()
    }

    private fun navigateToStation(bean: PrivilegeChargeBean) {
        // Navigation needs a start point, so it silently does nothing without a location.
        if (locationParams == null) {
            return
        }

        // 埋点数据记录
        NearbyDataSender.getInstance().sendStationRoad(bean.stationInfoId, bean.stationName);

        // The start point is the user's location and the end point is the station's address and
        // coordinates.
        val startPoi =
            Poi(
                locationParams!!.locationText,
                LatLng(locationParams!!.lat, locationParams!!.lng),
                null
            )
        val endPoi = Poi(
            bean.address, LatLng(bean.stationLat, bean.stationLng), null
        )

        // These end-page parameters carry the user's area, address text and coordinates plus the
        // station id.
        val privilegeChargeParams = NavigationHelper.NavEndPageParams().apply {
            setCityCode(locationParams!!.areaCode)
            setNavName(locationParams!!.locationText)
            setStationInfoId(bean.stationInfoId)
            setCurrentLat(locationParams!!.lat.toString())
            setCurrentLng(locationParams!!.lng.toString())
        }


        navigationHelper.startNavigation(
            activity,
            CommonDataSender.NavEventType.PRIVILEGECHARGE,
            bean.stationInfoId,
            bean.stationName,
            startPoi,
            endPoi,
            privilegeChargeParams,
            null
        )


    }

    /**
     * 处理地图页面传过来的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapPageLocationResult(event: Event.MapFragmentOnLocationResultEvent) {
        // Accepted only until applyLocation has run once.
        if (shouldHandleLocation) {
            Timber.d("收到来自地图页面的数据")
            handleLocationCallback(event.getaMapLocation(), event.type)
        }
    }

    /**
     * Returns true so the fragment takes part in the event bus that delivers
     * onMapPageLocationResult.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navigationHelper = NavigationHelper()
        binding.refresh.setEnableAutoLoadMore(true)
        binding.tvCityNoData.setVisibility(View.GONE)
        // Only pull-to-refresh is active; loading more is switched off.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setOnRefreshListener(this)
        // The header must be added before requestLocation or applyLocation write to its views.
        addLocationHeader()
        bindListeners()
        binding.rvData.layoutManager = LinearLayoutManager(activity)
        binding.rvData.adapter = adapter
        // If needsPrivilegeCharge is true a fresh location is always requested. Otherwise the
        // saved location is reused and applied with isRefresh true, which queries by area code
        // only, and a fresh request is made only when nothing is saved.
        if (PrivilegeChargeHelper.needsPrivilegeCharge()) requestLocation()
        else {
            locationParams = PrivilegeChargeHelper.getPrivilegeChargeLocation()
            if (locationParams == null) requestLocation()
            else applyLocation(true, locationParams!!)
        }
    }
}
