/*
 * Shows a list of PrivilegeChargeResultBean results passed in as a JSON string, and lets the user
 * share one row through JumpUtil.shareMiniProgram. createIntent stores the JSON under the "json"
 * extra. onCreate reads that extra, parses it with Gson into the adapter, and then wires the click
 * handlers. The back and end buttons both just go back. A row click passes that row's mealOrderId
 * and connectorId on.
 */
package com.pelmelin.cdm.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.pelmelin.cdm.api.resp.PrivilegeChargeResultBean
import com.pelmelin.cdm.app.ui.adapters.ChargeNumberInputResultAdapter
import com.pelmelin.cdm.databinding.ActivityChargeNumberInputResultBinding
import com.pelmelin.cdm.utils.GsonUtil
import com.pelmelin.cdm.utils.JumpUtil
import com.pelmelin.framework.base.BaseActivity

class ChargeNumberInputResultActivity : BaseActivity<ActivityChargeNumberInputResultBinding>() {

    companion object {

        /**
         * The "json" key must match the one onCreate reads, and the string is expected to be a
         * JSON array of PrivilegeChargeResultBean.
         */
        fun createIntent(context: Context, json: String) =
            Intent(context, ChargeNumberInputResultActivity::class.java).apply {
                putExtra("json", json)
            }
    }

    private var adapter = ChargeNumberInputResultAdapter()

    private var inputJson: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisibility(View.GONE)
        ImmersionBar.with(this)
            .titleBar(binding.llToolBar)
            .init()

        binding.rvData.adapter = adapter
        binding.rvData.layoutManager = LinearLayoutManager(this)

        inputJson = intent.getStringExtra("json")
        // With no extra, with a null parse result, or with JSON that throws while parsing (the
        // exception is caught and ignored), the adapter is left untouched.
        inputJson?.let {
            try {
                val dataList =
                    GsonUtil.getGson()
                        .fromJson<List<PrivilegeChargeResultBean>>(
                            it,
                            object : TypeToken<List<PrivilegeChargeResultBean>>() {}.type
                        )
                if (dataList != null) {
                    adapter.setList(dataList)
                }
            } catch (e: Exception) {

            }
        }


        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.btnEnd.setOnClickListener { onEndClick(it) }
        adapter.setOnItemClickListener { adapter, view, position -> this.onItemClick(adapter, view, position) }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onEndClick(view: View) {
        onBackPressed()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // position indexes the adapter's own data, so the cast relies on onCreate having filled it
        // only with PrivilegeChargeResultBean items.
        val itemData: PrivilegeChargeResultBean =
            this.adapter.data[position] as PrivilegeChargeResultBean

        JumpUtil.shareMiniProgram(itemData.mealOrderId, itemData.connectorId)
    }
}
