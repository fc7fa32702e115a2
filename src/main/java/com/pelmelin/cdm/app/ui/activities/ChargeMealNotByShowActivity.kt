/*
 * The page takes a meal id from its starting intent, loads the meal's details once in onCreate and
 * keeps them in introduce. Both buy buttons go through choseMeal, which needs those details, so a
 * tap before the load ends only shows a message. The video player is released on pause and gets
 * the first chance at the back key.
 */
package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.jzvd.Jzvd
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.resp.ChargeMealIntroduce
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.databinding.ActivityChargeMealNotBuyShowBinding
import com.pelmelin.cdm.image.ImageLoaderHelper
import com.pelmelin.framework.base.BaseActivity
import java.text.DecimalFormat

/**
 * Shows a charge meal on offer (purchaseDetailsPage): its picture or video, coverage, contained
 * power, total value, price and introduction. Buying leads to ChoseChargeMealActivity, and the
 * coverage's 查看详情 to the map of the meal's stations (ChargeSiteMapActivity).
 */
class ChargeMealNotByShowActivity : BaseActivity<ActivityChargeMealNotBuyShowBinding>() {

    companion object {
        /**
         * This is the only way the page gets its mealId: the extra under the key "mealId", which
         * onCreate reads back.
         */
        fun start(context: Context, mealId: String) {
            val intent = Intent(context, ChargeMealNotByShowActivity::class.java)
            intent.putExtra("mealId", mealId)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the page is opened without the mealId extra; loadIntroduce then closes the page.
     */
    private var mealId: String? = null
    /**
     * Set by showIntroduce once the details load, and read by choseMeal.
     */
    private var introduce: ChargeMealIntroduce? = null
    /**
     * Always two decimals, e.g. a price of 9.9 shows as 9.90.
     */
    private val priceFormat = DecimalFormat("0.00")

    override fun hasDefaultToolbar(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mealId = intent.getStringExtra("mealId")
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnConfirm.setOnClickListener { choseMeal() }
        binding.btnPriceCalc.setOnClickListener { choseMeal() }
        // Starts the station map with an intent that carries no extras.
        binding.tvCityCoverDetail.setOnClickListener { startActivity(Intent(this, ChargeSiteMapActivity::class.java)) }
        loadIntroduce()
    }

    private fun loadIntroduce() {
        // Without an id there is nothing to request, so the page shows a message and closes
        // instead of waiting.
        if (mealId == null) {
            toast.show("获取套餐数据失败,请重试")
            finish()
            return
        }
        // ResponseTransformer comes first, so the later steps and the observer see only responses
        // it let through.
        ApiHelper.getApi()
            .purchaseDetailsPage(mealId!!)
            .compose(ResponseTransformer.create())
            .compose(loadingTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealIntroduce>>() {
                override fun onSuccess(resp: Resp<ChargeMealIntroduce>) {
                    super.onSuccess(resp)
                    // A successful Resp without data leaves the page empty and introduce null.
                    resp.data?.let { showIntroduce(it) }
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showIntroduce(data: ChargeMealIntroduce) {
        introduce = data
        // A meal with a video shows it in place of the picture.
        if (TextUtils.isEmpty(data.mealVideo)) {
            binding.jzVideo.visibility = View.GONE
            binding.ivActiveCover.visibility = View.VISIBLE
            ImageLoaderHelper.getInstance().loadCenterCrop(data.mealPictures, binding.ivActiveCover)
        } else {
            binding.ivActiveCover.visibility = View.GONE
            binding.jzVideo.visibility = View.VISIBLE
            binding.jzVideo.setUp(data.mealVideo, data.mealName)
        }
        // These values are shown as the server sent them; only the price below is formatted.
        binding.tvCityCoverCount.text = "${data.chargingCoverage}%"
        binding.tvMainCityCoverCount.text = "${data.cityChargeName} ${data.coveringTheStation}个电站"
        binding.tvContainElectricityCount.text = "${data.containsBattery}度"
        binding.tvContainAvgElectricityCount.text = "约${data.averageElectricityPrice}元/度"
        binding.tvTotalValue.text = "总价值${data.totalValue}元"
        // Builds "¥", a space and the price. SpanUtils styles the last appended part, so only the
        // number gets the 24dp size and bold weight.
        SpanUtils.with(binding.tvPrice).append("¥").append(" ").append(priceFormat.format(data.packagePrice))
            .setFontSize(SizeUtils.dp2px(24f)).setBold().create()
        // Both the base url and the history url are null, since the introduction is HTML text, not
        // an address.
        binding.wbContent.loadDataWithBaseURL(null, data.mealIntroduce, "text/html", "UTF-8", null)
    }

    private fun choseMeal() {
        val data = introduce
        if (data == null) {
            toast.show("获取套餐数据失败,请稍后再试")
            return
        }
        // mealId is non-null here because introduce can only be set after loadIntroduce passed its
        // null check.
        ChoseChargeMealActivity.start(this, mealId!!, data.cityChargeName)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video when the page leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // True when the player used the key, e.g. to leave full screen; the page then stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}
