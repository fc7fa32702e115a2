/*
 * Lets the user pick a plan length and two kWh amounts (gu and notGu), shows the resulting price,
 * and passes the choice on to ChargeSiteBuyAddStationActivity. onCreate reads the extras and binds
 * the confirm button. onPostCreate starts the meal request and attaches a horizontal layout
 * manager and adapter to each of the three lists. A response with a non-empty meal list fills the
 * day list through setInfo, which then builds the gu and notGu lists. After that, every selection
 * change calls computePrice. The three adapters' selected indices and mealInfoConfig are the state
 * that all of these share.
 */
package com.pelmelin.cdm.app.ui.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.resp.ChargeMealInfoConfig
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.app.ui.adapters.ChoseChargeMealAdapter
import com.pelmelin.cdm.app.ui.entity.ChoseChargeMealEntity
import com.pelmelin.cdm.databinding.ActivityChoseChargeMealBinding
import com.pelmelin.framework.base.BaseActivity
import java.text.DecimalFormat
import java.text.NumberFormat

class ChoseChargeMealActivity : BaseActivity<ActivityChoseChargeMealBinding>() {

    /**
     * Read from the intent in onCreate; loadMealInfo shows a toast and goes back when it is null.
     */
    private var mealId: String? = null
    private var cityName: String? = null

    /**
     * Each adapter keeps its own selected index, and computePrice and the confirm button read all
     * three.
     */
    private val dayAdapter = ChoseChargeMealAdapter()
    private val guAdapter = ChoseChargeMealAdapter()
    private val notGuAdapter = ChoseChargeMealAdapter()

    /**
     * Set only by a successful load, so while it is null computePrice returns 0 and the confirm
     * button shows a toast instead of continuing.
     */
    private var mealInfoConfig: ChargeMealInfoConfig? = null
    /**
     * Always gives two decimals, for example 1350f becomes "1350.00".
     */
    private val priceFormat = DecimalFormat("0.00")

    /**
     * 计算套餐价格
     * 根据当前选中的 天套餐数 固定桩度数 非固定桩度数 计算价格
     * @return  当前套餐金额
     */
    @SuppressLint("SetTextI18n")
    private fun computePrice(): Float {
        // Example: 30 days at valleyPrice 0.5 and noValleyPrice 1.0, with gu 30 and notGu 30,
        // gives 30*0.5*30 + 30*1.0*30 = 450 + 900 = 1350. The early return leaves the button,
        // descriptions and total untouched.
        var price = 0f
        val config = mealInfoConfig
        if (dayAdapter.data.isNullOrEmpty()
            || guAdapter.data.isNullOrEmpty()
            || notGuAdapter.data.isNullOrEmpty()
            || config == null
        ) {
            return price
        }
        // Index 0 is the "0度" entry in both lists, so a selection of zero in both disables the
        // button.
        if (guAdapter.getSelectedIndex() == 0
            && notGuAdapter.getSelectedIndex() == 0
        ) {
            binding.btnConfirm.setBackgroundColor(Color.parseColor("#996A43D1"))
            binding.btnConfirm.isEnabled = false
        } else {
            binding.btnConfirm.setBackgroundColor(Color.parseColor("#6A43D1"))
            binding.btnConfirm.isEnabled = true
        }

        // The day entry's position holds the meal's duration. The day index can be used on
        // mealInfoList because setInfo builds one day entry per meal, in the same order.
        val position = dayAdapter.data[dayAdapter.getSelectedIndex()].position
        val valleyPrice = config.mealInfoList[dayAdapter.getSelectedIndex()].valleyPrice
        val noValleyPrice = config.mealInfoList[dayAdapter.getSelectedIndex()].noValleyPrice
        price = (position * valleyPrice * guAdapter.data[guAdapter.getSelectedIndex()].position
                + position * noValleyPrice * notGuAdapter.data[notGuAdapter.getSelectedIndex()].position)
        // Replaces the descriptions that setInfo wrote for the first meal with the prices of the
        // selected day.
        updateDescriptions(valleyPrice, noValleyPrice)
        updateTotalPrice(price)
        return price
    }

    private fun loadMealInfo() {
        if (mealId == null) {
            toast.show("获取套餐数据失败,请重试")
            onBackPressed()
            return
        }
        // The non-null assertion holds because of the null check above.
        ApiHelper.getApi()
            .chooseAPackageData(mealId!!)
            .compose(ResponseTransformer.create())
            .compose(loadingTransformer())
            .subscribe(object : RespObserver<Resp<ChargeMealInfoConfig>>() {
                override fun onNext(resp: Resp<ChargeMealInfoConfig>) {
                    super.onNext(resp)
                    // The config is stored only when it has a non-empty meal list, so a reply without
                    // one leaves mealInfoConfig null and the confirm button shows an error toast.
                    if (resp?.data != null && !resp.data!!.mealInfoList.isNullOrEmpty()) {
                        mealInfoConfig = resp.data
                        setInfo(resp.data!!.mealInfoList)
                    }
                }
            })
    }

    /**
     * Builds seven entries from 0 to 60 in steps of 10, then selects index 3 (30度) and scrolls it
     * into view. The cast needs rvGu's layout manager to be set before the response arrives. At
     * this point notGuAdapter has no data yet, so the computePrice call made by this preselection
     * returns 0 early.
     */
    private fun initGuList() {
        val list = ArrayList<ChoseChargeMealEntity>()
        list.add(ChoseChargeMealEntity("0度", false, 0))
        list.add(ChoseChargeMealEntity("10度", false, 10))
        list.add(ChoseChargeMealEntity("20度", false, 20))
        list.add(ChoseChargeMealEntity("30度", false, 30))
        list.add(ChoseChargeMealEntity("40度", false, 40))
        list.add(ChoseChargeMealEntity("50度", false, 50))
        list.add(ChoseChargeMealEntity("60度", false, 60))
        guAdapter.setNewData(list)
        (binding.rvGu.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, SizeUtils.dp2px(120f) / 2)
        guAdapter.selectItem(3) { computePrice() }
        guAdapter.setOnItemClickListener { _, _, position ->
            guAdapter.selectItem(position) { computePrice() }
        }
    }

    /**
     * This preselection is the first computePrice call with all three lists filled. It uses the
     * day entry that setInfo created as selected, which is the first meal, and it sets the first
     * total shown.
     */
    private fun initNotGuList() {
        val list = ArrayList<ChoseChargeMealEntity>()
        list.add(ChoseChargeMealEntity("0度", false, 0))
        list.add(ChoseChargeMealEntity("10度", false, 10))
        list.add(ChoseChargeMealEntity("20度", false, 20))
        list.add(ChoseChargeMealEntity("30度", false, 30))
        list.add(ChoseChargeMealEntity("40度", false, 40))
        list.add(ChoseChargeMealEntity("50度", false, 50))
        list.add(ChoseChargeMealEntity("60度", false, 60))
        notGuAdapter.setNewData(list)
        (binding.rvNotGu.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(3, SizeUtils.dp2px(120f) / 2)
        notGuAdapter.selectItem(3) { computePrice() }
        notGuAdapter.setOnItemClickListener { _, _, position ->
            notGuAdapter.selectItem(position) { computePrice() }
        }
    }

    /**
     * 购买套餐按钮
     */
    private fun bindConfirmButton() {
        // Example: a 30-day plan with gu 30 gives feeDay = 30 * 30 = 900.0. Calling computePrice
        // again supplies the price and also refreshes the button and texts. The meal's mealId and
        // id come from the selected day index.
        binding.btnConfirm.setOnClickListener {
            if (mealInfoConfig == null) {
                toast.show("获取套餐数据失败,请稍后再试")
                return@setOnClickListener
            }
            val duration = dayAdapter.data[dayAdapter.getSelectedIndex()].position
            val guCnt = guAdapter.data[guAdapter.getSelectedIndex()].position
            val notGuCnt = notGuAdapter.data[notGuAdapter.getSelectedIndex()].position
            val feeDay =
                (duration * guCnt).toDouble()
            ChargeSiteBuyAddStationActivity
                .start(
                    this,
                    UserBuyPageState.NOT_BUY_INIT,
                    cityName,
                    feeDay,
                    guCnt.toDouble(),
                    notGuCnt.toDouble(),
                    computePrice(),
                    mealInfoConfig!!.mealInfoList[dayAdapter.getSelectedIndex()].mealId,
                    mealInfoConfig!!.mealInfoList[dayAdapter.getSelectedIndex()].id
                )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setInfo(list: List<ChargeMealInfoConfig.MealInfo>) {
        val packageList: ArrayList<ChoseChargeMealEntity> = ArrayList()
        list.forEachIndexed { index, item ->
            if (index == 0) {
                updateDescriptions(item.valleyPrice, item.noValleyPrice)
            }
            packageList
                .add(
                    ChoseChargeMealEntity(
                        "${item.duration}天",
                        index == 0,
                        item.duration
                    )
                )
        }
        dayAdapter.setNewData(packageList)
        // The click listener is registered here, after the day data is set, so day taps only
        // happen once there is data.
        dayAdapter.setOnItemClickListener { _, _, position ->
            dayAdapter.selectItem(position) { computePrice() }
        }
        // The gu and notGu lists are built only after the day data is set, which lets their
        // preselection trigger computePrice.
        initGuList()
        initNotGuList()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDescriptions(valleyInfo: Float, peakInfo: Float) {
        // Grouping is off and at most four decimals are kept, for example 1.23456 is shown as
        // "1.2346" and 0.5 as "0.5".
        val format = NumberFormat.getInstance()
        format.isGroupingUsed = false
        format.maximumFractionDigits = 4
        binding.tvGuPriceDesp.text = "按固定${format.format(valleyInfo)}元/度计入总价"
        binding.tvFengPriceDesp.text = "按固定${format.format(peakInfo)}元/度计入总价"
    }

    private fun updateTotalPrice(price: Float) {
        // In SpanUtils the font size and bold settings style the piece appended just before them,
        // so only the formatted number is enlarged and bold.
        SpanUtils.with(binding.tvPrice)
            .append("¥")
            .append(" ")
            .append(priceFormat.format(price))
            .setFontSize(SizeUtils.dp2px(24f))
            .setBold()
            .create()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match the ones written by start in the companion object.
        mealId = intent.getStringExtra("mealId")
        cityName = intent.getStringExtra("cityName")
        // The listener is bound before any data exists, which is why it checks mealInfoConfig
        // before reading the adapters.
        bindConfirmButton()
    }

    @SuppressLint("SetTextI18n")
    override fun onPostCreate(savedInstanceState: Bundle?) {
        // loadMealInfo is called before the layout managers below are set, and initGuList and
        // initNotGuList cast those managers when the response is handled.
        super.onPostCreate(savedInstanceState)
        //获取套餐信息
        loadMealInfo()
        binding.rvDay.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvGu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvNotGu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rvDay.adapter = dayAdapter
        binding.rvGu.adapter = guAdapter
        binding.rvNotGu.adapter = notGuAdapter
    }


    companion object {
        /**
         * Puts mealId and cityName under the keys that onCreate reads back.
         */
        fun start(context: Context, mealId: String, cityName: String) {
            val starter = Intent(context, ChoseChargeMealActivity::class.java)
            starter.putExtra("mealId", mealId)
            starter.putExtra("cityName", cityName)
            context.startActivity(starter)
        }
    }
}
