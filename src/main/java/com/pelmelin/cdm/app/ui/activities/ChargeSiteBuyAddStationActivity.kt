/*
 * Lets the user attach up to five designated charging stations to a charge meal, with a live
 * markup quote, before confirming or buying it. start passes the page state, meal ids and power
 * amounts. The map screen is opened with request code 17 and returns an area and a point; that
 * result moves the page from an INIT state to the matching SELECT state and loads nearby stations.
 * Adding or removing a station first asks the server for a new quote through getAddPrice, and the
 * two adapters and the price text change only when that quote succeeds. Confirm calls submit,
 * which either opens the not-bought detail page or goes on to pay, and a successful payment event
 * closes the map screen and this one.
 */
package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.ChargeMealAddPriceReq
import com.pelmelin.cdm.api.resp.ChargeMealAddPrice
import com.pelmelin.cdm.api.resp.ChargeMealConfirmBuyResult
import com.pelmelin.cdm.api.resp.ChargeMealDetail
import com.pelmelin.cdm.api.resp.ChargeSiteBuyGuData
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.events.Event
import com.pelmelin.cdm.app.ui.adapters.ChargeSelectStationAdapter
import com.pelmelin.cdm.app.ui.adapters.ChargeStationAdapter
import com.pelmelin.cdm.databinding.ActivityChargeSiteAddStationBinding
import com.pelmelin.cdm.exts.isWholeNumber
import com.pelmelin.cdm.utils.WXHelper
import com.pelmelin.cdm.widgets.ItemDecorationPowerful
import com.pelmelin.framework.base.BaseActivity
import java.text.DecimalFormat
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChargeSiteBuyAddStationActivity : BaseActivity<ActivityChargeSiteAddStationBinding>() {

    private var cityName: String? = null
    /**
     * areaCode, areaStationName, lng and lat are filled from the map screen's result in
     * dealLastStop; requestStationList treats 0.0 for either coordinate as unset.
     */
    private var areaCode: String? = null
    private var areaStationName: String? = null
    private var lng = 0.0
    private var lat = 0.0

    /**
     * 当前套餐剩余谷时电量
     */
    private var mealRemainCount = 0.0

    /**
     * 当前输入谷时电量
     */
    private var guRemainCount = 0.0

    /**
     * 当前输入平时电量
     */
    private var notGuRemainCount = 0.0

    /**
     * 当前输入订单电量总价格
     */
    private var orderAmount = 0f

    /**
     * 套餐ID
     */
    private var mealId = 0

    /**
     * 套餐分期ID
     */
    private var mealDetailId = 0

    /**
     * Holds the stations the user has chosen, shown in a two-column grid. Its data supplies the
     * ids sent in every quote and in submit, and its size drives the five-station limit.
     */
    private val selectStationAdapter = ChargeSelectStationAdapter()

    /**
     * Holds the stations found near the chosen point; each item's add flag shows whether the same
     * id is in selectStationAdapter.
     */
    private val stationAdapter = ChargeStationAdapter()

    /**
     * Set from the intent in onCreate and changed only in dealLastStop, from an INIT state to the
     * matching SELECT state; updatePageState and the confirm button both branch on it.
     */
    private var pageState = UserBuyPageState.BUY_INIT

    /**
     * Formats the per-degree markup with exactly two decimals, so 0.3 becomes 0.30.
     */
    private val priceFormat = DecimalFormat("0.00")

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dealPriceAdd(data: ChargeSiteBuyGuData, result: ChargeMealAddPrice) {
        data._setIsAdd(true)
        stationAdapter.notifyDataSetChanged()
        selectStationAdapter.addData(data)
        updatePriceText(result)
    }

    /**
     * Marks each freshly fetched station whose id is already selected, so the add flags survive a
     * new search. Matching is by id because the fetched items are not the objects stored in the
     * grid. The input list is changed in place and then returned.
     */
    private fun dealStationList(data: List<ChargeSiteBuyGuData>): List<ChargeSiteBuyGuData> {
        selectStationAdapter.data.forEach { station ->
            data.forEach {
                if (station.id == it.id) {
                    it._setIsAdd(true)
                }
            }
        }
        return data
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun dealPriceDelete(data: ChargeSiteBuyGuData, result: ChargeMealAddPrice) {
        stationAdapter.data.forEachIndexed { index, it ->
            if (data.id == it.id) {
                stationAdapter.data[index]._setIsAdd(false)
            }
        }
        stationAdapter.notifyDataSetChanged()
        selectStationAdapter.remove(data)
        updatePriceText(result)
    }

    /**
     * Asks the server for a markup quote for the meal with the changed station set. The result
     * reaches action only when both the response and its data are non-null. On error, nothing
     * beyond the base observer's handling runs, so the selection stays as it was.
     */
    private fun getAddPrice(
        delete: Boolean,
        selectId: String,
        action: (ChargeMealAddPrice) -> Unit
    ) {
        val req = ChargeMealAddPriceReq()
        req.mealId = mealId
        req.mealDetailId = mealDetailId
        req.orderAmount = orderAmount
        req.valleyLimitedPower = guRemainCount
        req.noValleyLimitedPower = notGuRemainCount
        // ids starts with selectId (if non-empty), followed by each selected id not already
        // present; for a removal, selectId is then taken out again. Example: with 3 and 7
        // selected, deleting 7 builds [7, 3] and then [3], while adding 9 builds [9, 3, 7].
        val ids = mutableListOf<String>()
        //添加新的ID
        if (selectId.isNotEmpty() && !ids.contains(selectId)) {
            ids.add(selectId)
        }
        //加已选中的充电站
        selectStationAdapter.data.forEach {
            if (!ids.contains(it.id.toString())) {
                ids.add(it.id.toString())
            }
        }
        req.ids = ids
        //取消选中的充电站
        if (delete && ids.contains(selectId)) {
            ids.remove(selectId)
        }
        ApiHelper.getApi().getPremiumAmountRes(req)
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealAddPrice>>() {
                override fun onSuccess(t: Resp<ChargeMealAddPrice>?) {
                    super.onSuccess(t)
                    val result = t?.data
                    if (t != null && result != null) {
                        action.invoke(result)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    private fun requestStationList() {
        // Without an area code, or with either coordinate at 0.0, no request is made: the header
        // just reports 0 stations and the current list is left as it is.
        if (areaCode == null || lng == 0.0 || lat == 0.0) {
            updateStationInfo(0)
            return
        }
        ApiHelper.getApi().valleyTimeDesignatedCharging(lng, lat, areaCode!!)
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<List<ChargeSiteBuyGuData>>>() {
                override fun onSuccess(t: Resp<List<ChargeSiteBuyGuData>>?) {
                    super.onSuccess(t)
                    // A null response only resets the count, while an empty or null list also
                    // clears the station list.
                    if (t == null) {
                        updateStationInfo(0)
                    } else {
                        val data = t.data
                        if (data.isNullOrEmpty()) {
                            updateStationInfo(0)
                            stationAdapter.setList(mutableListOf())
                        } else {
                            updateStationInfo(data.size)
                            stationAdapter.setList(dealStationList(data))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    updateStationInfo(0)
                }
            })
    }

    private fun dealLastStop(data: Intent) {
        // Reads the keys the map screen sets in onSearchItemClick; missing coordinates fall back
        // to 0.0, which requestStationList treats as no location.
        areaCode = data.getStringExtra("areaCode")
        areaStationName = data.getStringExtra("areaStationName")
        lat = data.getDoubleExtra("lat", 0.0)
        lng = data.getDoubleExtra("lng", 0.0)
        // The two checks are ordered so that at most one applies: NOT_BUY_INIT becomes
        // NOT_BUY_SELECT and BUY_INIT becomes BUY_SELECT, while a SELECT state stays as it is on
        // later picks.
        if (pageState == UserBuyPageState.NOT_BUY_INIT) {
            pageState = UserBuyPageState.NOT_BUY_SELECT
        }
        if (pageState == UserBuyPageState.BUY_INIT) {
            pageState = UserBuyPageState.BUY_SELECT
        }
        updatePageState()
        requestStationList()
    }

    private fun toMap() {
        // Closes any open map screen first and then this one. It is used when a purchase needs no
        // payment data and when a payment succeeds.
        ActivityUtils.finishActivity(ChargeSiteBuyMapActivity::class.java)
        finish()
    }


    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun setClicks() {
        // Deleting a selected station re-quotes with that id removed, and the station leaves the
        // grid only once that quote succeeds.
        selectStationAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                val tempData = selectStationAdapter.data[position]
                getAddPrice(true, tempData.id.toString()) {
                    dealPriceDelete(tempData, it)
                }
            }
        }
        stationAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvAddFlag) {
                // The limit of five is checked before the duplicate check, so with five stations
                // selected even an already-added station reports the limit.
                if (selectStationAdapter.data.size >= 5) {
                    toast.show("最多限制添加5个")
                    return@setOnItemChildClickListener
                }
                val tempData = stationAdapter.data[position]
                if (tempData._getIsAdd()) {
                    toast.show("当前场站已经添加,不能重复添加")
                } else {
                    getAddPrice(false, tempData.id.toString()) {
                        dealPriceAdd(tempData, it)
                    }
                }
            }
        }
        binding.btnInputSite.setOnClickListener {
            toSite()
        }
        binding.tvSwitchPosition.setOnClickListener {
            toSite()
        }
        binding.btnConfirm.setOnClickListener {
            // BUY_INIT has no action. BUY_SELECT submits only with one to five stations.
            // NOT_BUY_INIT submits directly, and NOT_BUY_SELECT submits whenever at most five are
            // chosen, including none.
            when (pageState) {
                UserBuyPageState.NOT_BUY_INIT -> {
                    submit()
                }

                UserBuyPageState.BUY_SELECT -> {
                    if (selectStationAdapter.data.size > 5) {
                        toast.show("最多限制添加5个")
                    } else if (selectStationAdapter.data.isNotEmpty()) {
                        submit()
                    }
                }

                UserBuyPageState.NOT_BUY_SELECT -> {
                    if (selectStationAdapter.data.size > 5) {
                        toast.show("最多限制添加5个")
                    } else {
                        submit()
                    }
                }

                else -> {}
            }
        }
    }

    private fun toSite() {
        // Request code 17 is the one onActivityResult waits for before reading the picked area.
        ChargeSiteBuyMapActivity.start(this, cityName, 17)
    }

    @SuppressLint("SetTextI18n")
    private fun updatePriceText(result: ChargeMealAddPrice) {
        // The per-degree markup is the total markup divided by the valley power, with a guard
        // against dividing by zero. Example: markupAmount 12 over valleyLimitedPower 40 gives 0.3,
        // shown as 0.30 元/度, while tvAddPrice shows the raw markupAmount.
        val price = if (result.valleyLimitedPower == 0f) {
            0f
        } else result.markupAmount / result.valleyLimitedPower
        if (price == 0f) {
            // Whatever the price, an empty selection brings back the initial hint text.
            if (selectStationAdapter.data.isEmpty()) {
                binding.tvAddPriceTitle.text = "指定电站后，可在城市谷时随时前往进行充电"
            } else {
                binding.tvAddPriceTitle.text = "本次综合加价0元/度，已添加指定场站："
            }
            binding.tvAddPrice.text = "0"
        } else {
            if (selectStationAdapter.data.isEmpty()) {
                binding.tvAddPriceTitle.text = "指定电站后，可在城市谷时随时前往进行充电"
            } else {
                binding.tvAddPriceTitle.text = "本次综合加价${priceFormat.format(price)}元/度，已添加指定场站："
            }
            binding.tvAddPrice.text = (result.markupAmount).toString()
        }
        // Refreshing the page state here updates the confirm button's text and colour for the new
        // selection size.
        updatePageState()
    }

    private fun updateStationInfo(size: Int) {
        val stationName = if (areaStationName.isNullOrEmpty()) "" else areaStationName!!
        // The span reads the found count, then the station name, then the 2 km suffix. SpanUtils
        // applies setFontSize to the text appended just before it, so only the name is enlarged to
        // 16dp.
        SpanUtils.with(binding.tvStationInfo)
            .append("找到${size}个")
            .append(stationName)
            .setFontSize(SizeUtils.dp2px(16F))
            .append("2km内充电站")
            .create()
    }

    private fun updatePageState() {
        // INIT states show the before-selection layout on white together with the city name, and
        // SELECT states show the selection layout on grey. The colour with the extra alpha prefix
        // is a dimmed, partly transparent form of the same purple.
        when (pageState) {
            UserBuyPageState.BUY_INIT -> {
                binding.rlRootParent.setBackgroundColor(Color.WHITE)
                binding.llBeforeChose.visibility = View.VISIBLE
                binding.llAfterChose.visibility = View.GONE
                binding.btnConfirm.setNormalColor(Color.parseColor("#996A43D1"))
                binding.btnConfirm.text = "确认添加"
                binding.tvCity.text = cityName
            }

            UserBuyPageState.NOT_BUY_INIT -> {
                binding.rlRootParent.setBackgroundColor(Color.WHITE)
                binding.llBeforeChose.visibility = View.VISIBLE
                binding.llAfterChose.visibility = View.GONE
                binding.btnConfirm.setNormalColor(Color.parseColor("#6A43D1"))
                binding.btnConfirm.text = "跳过添加"
                binding.tvCity.text = cityName
            }

            UserBuyPageState.BUY_SELECT -> {
                binding.rlRootParent.setBackgroundColor(Color.parseColor("#F3F3F5"))
                binding.llBeforeChose.visibility = View.GONE
                binding.llAfterChose.visibility = View.VISIBLE
                if (selectStationAdapter.data.isEmpty()) {
                    binding.btnConfirm.text = "跳过添加"
                    binding.btnConfirm.setNormalColor(Color.parseColor("#996A43D1"))
                } else {
                    binding.btnConfirm.text = "确认添加"
                    binding.btnConfirm.setNormalColor(Color.parseColor("#6A43D1"))
                }
            }

            UserBuyPageState.NOT_BUY_SELECT -> {
                binding.rlRootParent.setBackgroundColor(Color.parseColor("#F3F3F5"))
                binding.llBeforeChose.visibility = View.GONE
                binding.llAfterChose.visibility = View.VISIBLE
                binding.btnConfirm.setNormalColor(Color.parseColor("#6A43D1"))
                if (selectStationAdapter.data.isEmpty()) {
                    binding.btnConfirm.text = "跳过添加"
                } else {
                    binding.btnConfirm.text = "确认添加"
                }
            }
        }
    }

    private fun submit() {
        // Unlike the quote, this request starts without orderAmount. It is filled from the
        // returned mealAmount before the same req is handed on, so the detail page or pay receives
        // the confirmed amount.
        val req = ChargeMealAddPriceReq()
        req.mealId = mealId
        req.mealDetailId = mealDetailId
        req.valleyLimitedPower = guRemainCount
        req.noValleyLimitedPower = notGuRemainCount
        val ids = mutableListOf<String>()
        //加已选中的充电站
        selectStationAdapter.data.forEach {
            // Ids are sent in grid order and may be empty, which the NOT_BUY states allow.
            ids.add(it.id.toString())
        }
        req.ids = ids
        ApiHelper.getApi().confirmAdd(req)
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealDetail>>() {
                override fun onSuccess(t: Resp<ChargeMealDetail>?) {
                    super.onSuccess(t)
                    val data = t?.data
                    if (t != null && data != null) {
                        req.orderAmount = data.mealAmount.toFloat()
                        // NOT_BUY states go to the not-bought detail page with the returned detail
                        // and the request, and BUY states go straight on to payment.
                        if (pageState == UserBuyPageState.NOT_BUY_SELECT || pageState == UserBuyPageState.NOT_BUY_INIT) {
                            ChargeMealNotBuyDetailActivity.start(
                                this@ChargeSiteBuyAddStationActivity,
                                data,
                                req
                            )
                        } else {
                            pay(req)
                        }
                    } else {
                        toast.show("添加失败,请重试")
                    }
                }
            })
    }

    private fun pay(req: ChargeMealAddPriceReq) {
        ApiHelper.getApi().confirmPurchase(req)
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealConfirmBuyResult>>() {
                override fun onSuccess(t: Resp<ChargeMealConfirmBuyResult>?) {
                    super.onSuccess(t)
                    if (t != null) {
                        val data = t.data
                        // A response without payment data closes the map screen and this one at
                        // once. Otherwise the payment fields are handed to
                        // WXHelper.sendPayRequest, and this screen stays open until payResult sees
                        // a success.
                        if (data == null) {
                            toMap()
                        } else {
                            WXHelper.sendPayRequest(
                                data.appid, data.partnerid, data.prepayid, data.packageName,
                                data.noncestr, data.timestamp, data.sign
                            )
                        }
                    } else {
                        toast.show("购买失败,请重试")
                    }
                }
            })
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK answer to the code-17 map pick started by toSite is handled, so a
        // cancelled pick leaves the page unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 17) {
            if (data == null) return
            dealLastStop(data)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast needs the pageState extra, so the screen must be opened through start; without
        // that extra the non-null cast throws.
        pageState = intent.getSerializableExtra("pageState") as UserBuyPageState
        cityName = intent.getStringExtra("cityName")
        mealRemainCount = intent.getDoubleExtra("mealRemainCount", 0.0)
        guRemainCount = intent.getDoubleExtra("guRemainCount", 0.0)
        notGuRemainCount = intent.getDoubleExtra("notGuRemainCount", 0.0)
        orderAmount = intent.getFloatExtra("orderAmount", 0.0f)
        // Missing ids default to -1 and are sent as they are in every request.
        mealId = intent.getIntExtra("mealId", -1)
        mealDetailId = intent.getIntExtra("mealDetailId", -1)
        // Whole values print as integers, so 30.0 shows as 30 度, while 30.5 stays 30.5.
        if (mealRemainCount.isWholeNumber()) {
            binding.tvLeftMeal.text = "当前套餐剩余谷时电量${mealRemainCount.toInt()}度"
        } else {
            binding.tvLeftMeal.text = "当前套餐剩余谷时电量${mealRemainCount}度"
        }
        binding.tvAddPriceTitle.text = "指定电站后，可在城市谷时随时前往进行充电"

        binding.rvStations.isNestedScrollingEnabled = false
        binding.rvStations.layoutManager = LinearLayoutManager(this)
        binding.rvStations.adapter = stationAdapter
        binding.rvSelectStations.isNestedScrollingEnabled = false
        binding.rvSelectStations.layoutManager = GridLayoutManager(this, 2)
        val decoration = ItemDecorationPowerful(ItemDecorationPowerful.GRID_DIV, 0, SizeUtils.dp2px(7f))
        binding.rvSelectStations.addItemDecoration(decoration)
        binding.rvSelectStations.adapter = selectStationAdapter
        // The handlers are attached before the first updatePageState, which draws the layout for
        // the incoming state.
        setClicks()
        updatePageState()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(event: Event.PayResult) {
        // Only a successful payment is acted on; after a failure the user stays on this page and
        // can confirm again.
        if (event.isSuccess) {
            toMap()
        }
    }

    companion object {

        /**
         * Every argument is stored under the key onCreate reads; note that the nonGuRemainCount
         * parameter goes under notGuRemainCount.
         */
        fun start(
            context: Context,
            pageState: UserBuyPageState,
            cityName: String?,
            mealRemainCount: Double,
            guRemainCount: Double,
            nonGuRemainCount: Double,
            orderAmount: Float,
            mealId: Int,
            mealDetailId: Int
        ) {
            val starter = Intent(context, ChargeSiteBuyAddStationActivity::class.java)
            starter.putExtra("pageState", pageState)
            starter.putExtra("cityName", cityName)
            starter.putExtra("mealRemainCount", mealRemainCount)
            starter.putExtra("guRemainCount", guRemainCount)
            starter.putExtra("notGuRemainCount", nonGuRemainCount)
            starter.putExtra("orderAmount", orderAmount)
            starter.putExtra("mealId", mealId)
            starter.putExtra("mealDetailId", mealDetailId)
            context.startActivity(starter)
        }
    }

}
