/*
 * Shows the details of a charging meal plan that has not been bought yet and runs its purchase.
 * start() passes the plan and its purchase request as intent extras, and onCreate reads them back
 * into mealDetail and addPriceReq. The confirm button goes through LoginStatusHelper and then
 * jumpToOrderResult, which posts addPriceReq and either opens the success page or sends a WeChat
 * pay request. The pay outcome comes back later as an EventBus Event.PayResult to payResult. That
 * means mealOrderId, set in jumpToOrderResult, must be filled before goToPaySuccess reads it.
 */
package com.pelmelin.cdm.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.ChargeMealAddPriceReq
import com.pelmelin.cdm.api.resp.ChargeMealConfirmBuyResult
import com.pelmelin.cdm.api.resp.ChargeMealDetail
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.events.Event
import com.pelmelin.cdm.app.ui.adapters.ChargeMealDespAdapter
import com.pelmelin.cdm.app.ui.adapters.ChargeMealInfoAdapter
import com.pelmelin.cdm.app.ui.entity.ChargeMealDespEntity
import com.pelmelin.cdm.databinding.ActivityChargeMealNotBuyDetailBinding
import com.pelmelin.cdm.dialogs.ChargeAboutDialog
import com.pelmelin.cdm.utils.LoginHelper
import com.pelmelin.cdm.utils.LoginStatusHelper
import com.pelmelin.cdm.utils.WXHelper
import com.pelmelin.framework.base.BaseActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.DecimalFormat

class ChargeMealNotBuyDetailActivity : BaseActivity<ActivityChargeMealNotBuyDetailBinding>() {

    companion object {
        /**
         * Both objects go in under the keys "detailInfo" and "req", and onCreate reads them back
         * with getSerializableExtra, so the keys on both sides must stay the same.
         */
        fun start(context: Context, data: ChargeMealDetail, req: ChargeMealAddPriceReq) {
            val intent = Intent(context, ChargeMealNotBuyDetailActivity::class.java)
            intent.putExtra("detailInfo", data)
            intent.putExtra("req", req)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = "套餐详情"

        mealDetail = intent.getSerializableExtra("detailInfo") as ChargeMealDetail
        addPriceReq = intent.getSerializableExtra("req") as ChargeMealAddPriceReq
        // onBackPressed does not return from onCreate, so the listeners and showDetail below still
        // run, and each of them checks mealDetail for null again.
        if (mealDetail == null) {
            toast.show("获取套餐详情失败,请重试")
            onBackPressed()
        }

        binding.tvChargeAbout.setOnClickListener(View.OnClickListener {
            if (mealDetail != null) {
                // Builds one "start~end" line per valley period and then drops the trailing
                // newline; with periods A and B the dialog gets "A.start~A.end\nB.start~B.end".
                val times = StringBuilder()
                for (p in mealDetail!!.valleyTimeList!!) {
                    times.append(p!!.startTime + "~" + p.endTime + "\n")
                }
                var temp = times.toString()
                // times.length equals temp.length here, and the cut only happens when the list
                // produced at least one line.
                temp =
                    if (temp.contains("\n")) temp.substring(0, times.length - 1) else temp
                val dialog = ChargeAboutDialog(mealDetail!!.city, temp)
                dialog.show(supportFragmentManager, "chargeAboutDialog")
            }
        })

        binding.btnConfirm.setOnClickListener(View.OnClickListener {
            // Each lambda handles one outcome reported by LoginStatusHelper. Purchase starts from
            // the first lambda, from the user-info lambda when a phone is present, and from the
            // last one when canRetry is true; every other path only shows a message.
            LoginStatusHelper.startLogin(this@ChargeMealNotBuyDetailActivity,
                { jumpToOrderResult() },
                { toast.show("暂仅支持微信登录") },
                { toast.show("授权失败,请重试") },
                { errorType, canRetry ->
                    if (!canRetry) {
                        toast.show("登录失败")
                    }
                },
                { userInfoBean ->
                    if (userInfoBean == null) {
                        toast.show("登录失败,请重试")
                    } else {
                        // User info is saved first. With an empty phone the user is sent to
                        // SetPhoneActivity and no purchase request is made from this click.
                        LoginHelper.getInstance().saveUserInfo(userInfoBean)
                        //跳绑定手机号
                        if (TextUtils.isEmpty(userInfoBean.phone)) {
                            navigateTo(SetPhoneActivity::class.java)
                        } else {
                            jumpToOrderResult()
                        }
                    }
                })
            { canRetry ->
                if (canRetry) {
                    jumpToOrderResult()
                } else {
                    toast.show("购买需要绑定手机号")
                }
            }
        })
        // Nested scrolling is turned off on both lists, and both adapters are fields created with
        // the activity, so they exist before showDetail fills them.
        binding.rvDesp.isNestedScrollingEnabled = false
        binding.rvInfo.isNestedScrollingEnabled = false
        binding.rvDesp.layoutManager = LinearLayoutManager(this)
        binding.rvInfo.layoutManager = LinearLayoutManager(this)
        binding.rvDesp.adapter = despAdapter
        binding.rvInfo.adapter = infoAdapter
        showDetail()
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Only a successful payment is acted on; a failed PayResult leaves the user on this page so
     * they can press confirm again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun payResult(result: Event.PayResult) {
        if (result.isSuccess) {
            goToPaySuccess()
        }
    }

    private var mealDetail: ChargeMealDetail? = null
    private var addPriceReq: ChargeMealAddPriceReq? = null
    private val despAdapter =
        ChargeMealDespAdapter()

    private val infoAdapter =
        ChargeMealInfoAdapter()
    /**
     * Always two decimals, so a mealAmount of 12.5 shows as "12.50".
     */
    private val priceFormat = DecimalFormat("0.00")

    private fun showDetail() {
        val list = ArrayList<ChargeMealDespEntity>()
        if (mealDetail != null) {
            val times = StringBuilder()
            // Appends a newline after every period except the last, which gives the same text the
            // about-dialog builds by trimming.
            for (a in mealDetail!!.valleyTimeList!!.indices) {
                if (a != mealDetail!!.valleyTimeList!!.size - 1) times.append(
                    mealDetail!!.valleyTimeList!![a]!!
                        .startTime + "~" + mealDetail!!.valleyTimeList!![a]!!
                        .endTime + "\n"
                ) else times.append(
                    mealDetail!!.valleyTimeList!![a]!!
                        .startTime + "~" + mealDetail!!.valleyTimeList!![a]!!
                        .endTime
                )
            }
            list.add(ChargeMealDespEntity("开通城市", mealDetail!!.city))
            list.add(ChargeMealDespEntity("权益到期时间", mealDetail!!.mealEndTime))
            list.add(ChargeMealDespEntity("谷时时段", times.toString()))
            list.add(ChargeMealDespEntity("每日谷时限充电量", "${mealDetail!!.valleyLimitedPower}度"))
            list.add(ChargeMealDespEntity("每日非谷时限充电量", "${mealDetail!!.noValleyLimitedPower}度"))
            // Builds "¥ 12.50" into tvPrice; the 24dp size and bold are set after the amount is
            // appended, so they style that last segment.
            val priceSpan =
                SpanUtils.with(binding.tvPrice)
            priceSpan.append("¥").append(" ").append(priceFormat.format(mealDetail!!.mealAmount!!))
                .setFontSize(SizeUtils.dp2px(24f)).setBold().create()

            // A null or empty plan list hides rvInfo and shows the no-data text instead.
            if (mealDetail!!.list == null || mealDetail!!.list!!.isEmpty()) {
                binding.rvInfo.visibility = View.GONE
                binding.tvNodata.visibility = View.VISIBLE
            } else {
                binding.tvNodata.visibility = View.GONE
                binding.rvInfo.visibility = View.VISIBLE
                infoAdapter.setList(mealDetail!!.list)
            }
        }
        // Runs even when mealDetail is null, and then clears the description list with an empty
        // one.
        despAdapter.setList(list)
    }

    /**
     * Stays empty until confirmPurchase returns data, so a success page opened without payment
     * receives "".
     */
    private var mealOrderId = ""
    private fun jumpToOrderResult() {
        ApiHelper.getApi().confirmPurchase(addPriceReq)
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealConfirmBuyResult?>?>() {
                override fun onSuccess(result: Resp<ChargeMealConfirmBuyResult?>?) {
                    super.onSuccess(result)
                    if (result != null) {
                        // With no data in the response, no payment step runs and the success page
                        // opens directly.
                        if (result.data == null) {
                            goToPaySuccess()
                        } else {
                            mealOrderId = result.data!!.mealOrderId
                            // The pay fields are handed to WXHelper; the result is not returned
                            // here but arrives later at payResult.
                            WXHelper.sendPayRequest(
                                result.data!!.appid,
                                result.data!!.partnerid,
                                result.data!!.prepayid,
                                result.data!!.packageName,
                                result.data!!.noncestr,
                                result.data!!.timestamp,
                                result.data!!.sign
                            )
                        }

                    } else {
                        toast.show("购买失败,请重试")
                    }
                }
            })
    }


    /**
     * Opens the success page with mealOrderId, then closes the listed earlier screens of the
     * purchase flow where they are open, and finally this one.
     */
    private fun goToPaySuccess() {
        ChargeMealBuyPaySuccessActivity.launch(this, mealOrderId)
        ActivityUtils.finishActivity(ChargeMealNotByShowActivity::class.java)
        ActivityUtils.finishActivity(ChoseChargeMealActivity::class.java)
        ActivityUtils.finishActivity(ChargeSiteBuyAddStationActivity::class.java)
        ActivityUtils.finishActivity(ChargeSiteBuyMapActivity::class.java)
        finish()
    }
}
