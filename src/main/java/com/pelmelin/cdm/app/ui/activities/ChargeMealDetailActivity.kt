/*
 * Shows one charge meal order whose id comes from the intent. Each onResume, and each retry,
 * requests the order from the API. A successful result is kept in detail and drawn as description
 * rows plus an info list. The click listeners read detail when tapped, so before the first
 * successful load the about button does nothing and the buy button shows a failure toast. A
 * missing id or an empty response shows the empty page.
 */
package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.resp.ChargeMealDetail
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.ui.adapters.ChargeMealDespAdapter
import com.pelmelin.cdm.app.ui.adapters.ChargeMealInfoAdapter
import com.pelmelin.cdm.app.ui.entity.ChargeMealDespEntity
import com.pelmelin.cdm.databinding.ActivityChargeMealDetailBinding
import com.pelmelin.cdm.dialogs.ChargeAboutDialog
import com.pelmelin.framework.base.BaseActivity
import com.pelmelin.framework.common.util.paging.callback.EmptyCallback
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import java.text.SimpleDateFormat

class ChargeMealDetailActivity : BaseActivity<ActivityChargeMealDetailBinding>() {

    /**
     * Read once in onCreate. A null id makes every load show the empty page without a request.
     */
    private var mealOrderId: String? = null
    private val despAdapter = ChargeMealDespAdapter()
    private val infoAdapter = ChargeMealInfoAdapter()
    @SuppressLint("SimpleDateFormat")
    private  val dateFormat  = SimpleDateFormat("yy-MM-dd HH:mm:ss")

    private fun loadDetail() {
        // Copied to a local val so the null check smart-casts for the API call.
        val orderId = mealOrderId
        if (orderId == null) {
            loadService.showCallback(EmptyCallback::class.java)
            return
        }
        ApiHelper.getApi().getMealInfoById(orderId)
                .compose(ResponseTransformer.create())
                .compose(SchedulersIoMainTransformer.create())
                .subscribe(object : RespObserver<Resp<ChargeMealDetail>>() {
                    override fun onSuccess(resp: Resp<ChargeMealDetail>?) {
                        super.onSuccess(resp)
                        // A response with no data counts as empty, and the previous detail is
                        // kept.
                        if (resp == null || resp.data == null) {
                            loadService.showCallback(EmptyCallback::class.java)
                            return
                        }
                        // Stored before binding so that both click listeners use the most recent
                        // order.
                        detail = resp.data
                        bindDetail(resp.data)
                    }
                })
    }

    /**
     * Rebuilds both lists from scratch, so repeated loads from onResume replace the rows and do
     * not add to them.
     */
    private fun bindDetail(detail: ChargeMealDetail) {
        //btn
        binding.btnBuy.visibility = if (detail.isItExpired()) View.GONE else View.VISIBLE
        //desp
        val list = ArrayList<ChargeMealDespEntity>()
        val builder = StringBuilder()
        // Ranges are joined with a newline between them and none after the last. For example, two
        // ranges give "a~b\nc~d". An empty list gives an empty row value.
        for ((index, dto) in detail.valleyTimeList.withIndex()) {
            if (index != detail.valleyTimeList.size - 1) {
                builder.append("${dto.startTime}~${dto.endTime}\n")
            } else {
                builder.append("${dto.startTime}~${dto.endTime}")
            }
        }
        list.add(ChargeMealDespEntity("开通城市", detail.city))
        list.add(ChargeMealDespEntity("权益到期时间", detail.mealEndTime))
        list.add(ChargeMealDespEntity("谷时时段", builder.toString()))
        // Power limits get the unit 度 added, so a value of 10 reads "10度".
        list.add(ChargeMealDespEntity("每日谷时限充电量", "${detail.valleyLimitedPower}度"))
        list.add(ChargeMealDespEntity("每日非谷时限充电量", "${detail.noValleyLimitedPower}度"))
        //info
        if (detail.list.isNullOrEmpty()) {
            // A null or empty list shows the no-data text in place of the info list.
            binding.rvInfo.visibility = View.GONE
            binding.tvNodata.visibility = View.VISIBLE
        } else {
            binding.tvNodata.visibility = View.GONE
            binding.rvInfo.visibility = View.VISIBLE
            infoAdapter.setList(detail.list)
        }
        //bind
        despAdapter.setList(list)
    }

    private fun initListeners() {
        binding.tvChargeAbout.setOnClickListener {
            detail?.let {
                val builder = StringBuilder()
                for (dto in it.valleyTimeList) {
                    builder.append("${dto.startTime}~${dto.endTime}\n")
                }
                // Every range here ends with a newline, so the last character is cut off. With
                // "a~b\n", s becomes "a~b". An empty list leaves s empty.
                var s = builder.toString()
                if (s.contains("\n")) {
                    s = s.substring(0, builder.length - 1)
                }
                val city = it.city
                val dialog = ChargeAboutDialog(city, s)
                dialog.show(supportFragmentManager, "chargeAboutDialog")
            }
        }
        // Checks run in order: a blank end time, an unparsed date, then an end time earlier than
        // now each show a toast and stop. Only a meal that passes all three opens the station
        // purchase page in its initial buy state.
        binding.btnBuy.setOnClickListener {
            detail?.let {
                if (it.mealEndTime.isNullOrEmpty()) {
                    getToast().show("获取权益到期时间出错")
                    return@setOnClickListener
                }
                val date = dateFormat.parse(it.mealEndTime)
                if (date == null) {
                    getToast().show("获取权益到期时间出错")
                    return@setOnClickListener
                }
                // Compares epoch milliseconds: an end time one second in the past already counts
                // as expired.
                if (date.time < System.currentTimeMillis()) {
                    getToast().show("权益已过期")
                    return@setOnClickListener
                }
                val city = it.city
                ChargeSiteBuyAddStationActivity.start(this,
                        UserBuyPageState.BUY_INIT, city,
                        it.mealValleyLimitedPower,
                        it.valleyLimitedPower,
                        it.noValleyLimitedPower,
                        it.mealAmount.toFloat(),
                        it.mealId,
                        it.mealDetailId)
            } ?: getToast().show("套餐获取失败,请重试")
        }
    }

    override fun onRetry(view: View?) {
        super.onRetry(view)
        // Retrying from the load page repeats the same request as onResume.
        loadDetail()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request is not started here; onResume makes it, which also refreshes the order after
        // a return from other pages.
        mealOrderId = intent.getStringExtra("mealOrderId")
        setTitle("套餐详情")
        initListeners()
        binding.rvDesp.isNestedScrollingEnabled = false
        binding.rvInfo.isNestedScrollingEnabled = false
        binding.rvDesp.layoutManager = LinearLayoutManager(this)
        binding.rvInfo.layoutManager = LinearLayoutManager(this)
        binding.rvDesp.adapter = despAdapter
        binding.rvInfo.adapter = infoAdapter
    }

    override fun onResume() {
        super.onResume()
        loadDetail()
    }

    /**
     * Null until a load succeeds; after that, a failed or empty load leaves it unchanged.
     */
    private var detail: ChargeMealDetail? = null

    companion object {

        fun launch(context: Context, mealOrderId: String?) {
            val intent = Intent(context, ChargeMealDetailActivity::class.java)
            intent.putExtra("mealOrderId", mealOrderId)
            context.startActivity(intent)
        }

    }

}
