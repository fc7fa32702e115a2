/*
 * Shows the page after a meal purchase is paid: launch puts the meal order id in the intent and
 * onCreate reads it back. Pressing back opens the meal detail page for that same id and closes
 * this one. The charge button saves a null privilege charge location, then opens MainActivity with
 * position 0 and closes this page.
 */
package com.pelmelin.cdm.app.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelmelin.cdm.app.ui.util.PrivilegeChargeHelper
import com.pelmelin.cdm.databinding.ActivityChargeMealBuyPaySuccessBinding
import com.pelmelin.framework.base.BaseActivity

class ChargeMealBuyPaySuccessActivity: BaseActivity<ActivityChargeMealBuyPaySuccessBinding>()  {

    private var mealOrderId:String? = null

    /**
     * Back leads to the order's detail page, not to the previous screen on the stack, because
     * finish removes this page after the new one starts.
     */
    override fun onBackPressed() {
        ChargeMealDetailActivity.launch(this,mealOrderId)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mealOrderId = intent.getStringExtra("mealOrderId")
        binding.btnGoToCharge.setOnClickListener {
            PrivilegeChargeHelper.savePrivilegeChargeLocation(null)
            val intent = Intent(this,MainActivity::class.java)
            intent.putExtra("position",0)
            startActivity(intent)
            finish()
        }
    }

    companion object{
        fun launch(context: Context,mealOrderId:String){
            val intent = Intent(context,ChargeMealBuyPaySuccessActivity::class.java)
            intent.putExtra("mealOrderId",mealOrderId)
            context.startActivity(intent)
        }
    }

}
