package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Poi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.resp.GuPrivilegeChargeBean
import com.pelmelin.cdm.api.resp.GuPrivilegeWrapper
import com.pelmelin.cdm.api.resp.PrivilegeChargeBean
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.resp.ValleyTime
import com.pelmelin.cdm.app.ui.adapters.PrivilegeChargeAdapter
import com.pelmelin.cdm.databinding.ActivityGuPrivilegeChargeBinding
import com.pelmelin.cdm.utils.NavigationHelper
import com.pelmelin.cdm.utils.data.CommonDataSender
import com.pelmelin.cdm.utils.data.NearbyDataSender
import com.pelmelin.framework.base.BaseActivity
import com.pelmelin.framework.common.compat.rx2.SimpleObserver
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class GuPrivilegeChargeActivity : BaseActivity<ActivityGuPrivilegeChargeBinding>(), OnRefreshLoadMoreListener {
    private var page = 0
    private var latitude = 0.0
    private var longitude = 0.0
    private var areaCode: String? = null
    private var navName: String? = null
    private lateinit var navigationHelper: NavigationHelper

    private val adapter: PrivilegeChargeAdapter = PrivilegeChargeAdapter()

    private var pageSize = 20
    private var firstLoad = true

    private fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            // Resetting to 0 makes renderWrapper replace the adapter data rather than append to
            // it.
            page = 0
        }
        val stationObs = ApiHelper.getApi().getDesignatedStationPage(longitude, latitude, areaCode, page, pageSize)
            .D(Schedulers.b())
        val valleyObs = ApiHelper.getApi().valleyTimeList(areaCode)
            .D(Schedulers.b())
        // Combine the valley-time and station responses into one wrapper
        val wrapperObs = Observable.J(valleyObs, stationObs) { valleyResp: Resp<MutableList<ValleyTime>>,
                                                               stationResp: Resp<GuPrivilegeChargeBean> ->
            val wrapper = GuPrivilegeWrapper()
            // Each response is checked on its own, so a failed valley-time call still lets station
            // records show, and the other way round; a failed part stays null in the wrapper and
            // is skipped when rendering.
            if (valleyResp.isSuccess) {
                wrapper.setValleyTimes(valleyResp.getData())
            }
            if (stationResp.isSuccess) {
                wrapper.setStation(stationResp.getData())
            }
            wrapper
        }
        // The first load goes through loadingTransformer() so a loading view covers the initial
        // fetch; renderWrapper clears firstLoad, so every later refresh or load-more gets
        // lifecycle binding and IO-to-main scheduling instead.
        wrapperObs.b<GuPrivilegeWrapper> { upstream ->
            if (firstLoad) {
                return@b upstream.b(loadingTransformer())
            } else {
                return@b upstream.b(bindUntilDestroy())
                    .b(SchedulersIoMainTransformer.create())
            }
        }.subscribe(object : SimpleObserver<GuPrivilegeWrapper>() {
            public override fun onNext(value: GuPrivilegeWrapper) {
                super.onNext(value)
                renderWrapper(value)
                // The page only advances when the response held at least one record, so an empty
                // or failed page leaves page unchanged and the next load-more asks for the same
                // page again.
                if ((value.getStation() != null) && (value.getStation().getRecords() != null) && !value.getStation().getRecords().isEmpty()) {
                    page++
                }
                // Both refresh and load-more indicators are finished on success and on error
                // alike, since the same loadData serves both gestures.
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }

            public override fun onError(e: Throwable) {
                super.onError(e)
                binding.srlRefresh.finishRefresh()
                binding.srlRefresh.finishLoadMore()
            }
        })
    }


    private fun openStationDetail(stationInfoId: String) {
        startActivity(StationDetailActivity.createIntent(this, "特权充电", areaCode, navName, stationInfoId, longitude.toString(), latitude.toString(), null))
    }

    private fun renderWrapper(wrapper: GuPrivilegeWrapper) {
        // Cleared on the first delivered result, so a first load that errors keeps using
        // loadingTransformer on retry.
        firstLoad = false

        if (wrapper.getStation() != null) {
            // page is still the value used for this request here, because the increment happens
            // after renderWrapper; page 0 replaces the list and any later page appends to it.
            if (page == 0) {
                adapter.q0(wrapper.getStation().getRecords())
            } else {
                adapter.l(wrapper.getStation().getRecords())
            }
        }
        if (wrapper.getValleyTimes() != null) {
            // Builds one line listing every valley window, e.g. two windows 00:00~06:00 and
            // 22:00~24:00 give each range followed by a full-width space, between the fixed prefix
            // and suffix.
            val times = StringBuilder()
            times.append("以下场站仅　")
            for (item in wrapper.getValleyTimes()) {
                times.append(item.getStartTime()).append("~").append(item.getEndTime()).append("　")
            }
            times.append("可用")
            binding.tvStationUseTime.setText(times.toString())
        }
    }

    private fun navigateToStation(bean: PrivilegeChargeBean) {
        NearbyDataSender.getInstance().sendStationRoad(bean.getStationInfoId(), bean.stationName)
        // Start point is the location passed in at launch; with missing extras it falls back to
        // 0.0, 0.0.
        val startPoi = Poi(navName, LatLng(latitude, longitude), null)
        val endPoi = Poi(bean.getAddress(), LatLng(bean.getStationLat(), bean.getStationLng()), null)

        val params = NavigationHelper.NavEndPageParams()
        params.cityCode = areaCode
        params.navName = navName
        params.stationInfoId = bean.getStationInfoId()
        params.currentLat = latitude.toString()
        params.currentLng = longitude.toString()

        navigationHelper.startNavigation(this, CommonDataSender.NavEventType.PRIVILEGECHARGE, bean.getStationInfoId(), bean.stationName, startPoi, endPoi, params, null)
    }

    @SuppressLint("SetTextI18n")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        binding.srlRefresh.setOnRefreshLoadMoreListener(this)
        binding.rvData.setLayoutManager(LinearLayoutManager(this))
        binding.rvData.setAdapter(adapter)
        loadData(true)

        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = this.adapter.G().get(position)
            openStationDetail(item.stationInfoId)
        }
        adapter.setOnItemChildClickListener { _: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val item = this.adapter.G().get(position)
            // Only the navigation-distance child starts navigation; other child clicks are
            // ignored.
            if (view.id == R.id.tvNavDistance) {
                navigateToStation(item)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigationHelper = NavigationHelper()
        // Extras are read here in onCreate because onPostCreate, which runs afterwards, already
        // issues the first request with these values.
        latitude = getIntent().getDoubleExtra("lat", 0.0)
        longitude = getIntent().getDoubleExtra("lng", 0.0)
        areaCode = getIntent().getStringExtra("areaCode")
        navName = getIntent().getStringExtra("navName")
    }

    public override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadData(false)
    }

    public override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(true)
    }

    override fun onRetry(v: View?) {
        super.onRetry(v)
        loadData(true)
    }

    companion object {
        /**
         * Keys written here must match the ones read in onCreate.
         */
        fun start(context: Context, areaCode: String, navName: String, latitude: Double, longitude: Double) {
            val intent = Intent(context, GuPrivilegeChargeActivity::class.java)
            intent.putExtra("areaCode", areaCode)
            intent.putExtra("navName", navName)
            intent.putExtra("lat", latitude)
            intent.putExtra("lng", longitude)
            context.startActivity(intent)
        }
    }
}
