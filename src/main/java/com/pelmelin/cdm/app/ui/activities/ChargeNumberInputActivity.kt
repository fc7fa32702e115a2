/*
 * Lets the user type a number and look it up for the current area. A clear button empties the
 * field, and the submit button is shown dimmed while the trimmed text is empty. Submitting
 * non-blank text calls queryNumber, which sends the number with the saved area code. With several
 * results, they are opened as a list in ChargeNumberInputResultActivity; with exactly one, it goes
 * to JumpUtil.shareMiniProgram; otherwise a message asks the user to check the input.
 */
package com.pelmelin.cdm.app.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.NumberReq
import com.pelmelin.cdm.api.resp.PrivilegeChargeResultBean
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.cache.AppLocationSaver
import com.pelmelin.cdm.databinding.ActivityChargeNumberInputBinding
import com.pelmelin.cdm.utils.GsonUtil
import com.pelmelin.cdm.utils.JumpUtil
import com.pelmelin.framework.base.BaseActivity

class ChargeNumberInputActivity : BaseActivity<ActivityChargeNumberInputBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clearing the text fires afterTextChanged, which then switches the button to its dimmed
        // color.
        binding.ivClearText.setOnClickListener(View.OnClickListener { v: View? -> binding.etNumberInput.setText("") })

        binding.etNumberInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The empty-state color is the same color with an added alpha byte, so the button
                // looks faded; this only changes its look, and the click handler below still
                // checks the text itself.
                if (binding.etNumberInput.text.toString().trim()
                        .length == 0) binding.btnSubmit.setNormalColor(Color.parseColor("#996A43D1")) else binding.btnSubmit.setNormalColor(
                    Color.parseColor(
                        "#6A43D1"
                    )
                )
            }
        })
        binding.btnSubmit.setOnClickListener(View.OnClickListener { v: View? ->
            val input =
                binding.etNumberInput.text.toString().trim()
            // Blank or whitespace-only input sends no request.
            if (input.length > 0) {
                queryNumber(input)
            }
        })
    }

    private fun queryNumber(number: String) {
        // The area code comes from the saved app location at the moment of submit, not from when
        // the screen opened.
        val areaCode = AppLocationSaver.getAppLocation().getAreaCode()
        ApiHelper.getApi().urlChargeByDoubleSdgByNum(NumberReq(number, areaCode))
            .compose(ResponseTransformer.create())
            .compose(dialogTransformer())
            .subscribe(object : RespObserver<Resp<List<PrivilegeChargeResultBean>>>() {
                override fun onSuccess(result: Resp<List<PrivilegeChargeResultBean>>?) {
                    super.onSuccess(result)
                    // A null response, null data and an empty list all end in the same message.
                    if (result != null && result.data != null && !result.data.isEmpty()) {
                        if (result.data.size > 1) {
                            //滚到结果列表页
                            val json = GsonUtil.getGson().toJson(result.data)
                            startActivity(
                                ChargeNumberInputResultActivity.createIntent(
                                    self,
                                    json
                                )
                            )
                        } else {
                            // A single match skips the list screen and uses that entry's
                            // mealOrderId and connectorId directly.
                            JumpUtil.shareMiniProgram(
                                result.data[0].mealOrderId,
                                result.data[0].connectorId
                            )
                        }
                    }else{
                        toast.show("请检查输入信息")
                    }
                }

                // Adds nothing beyond the base observer's error handling.
                override fun onError(throwable: Throwable) {
                    super.onError(throwable)
                }
            })
    }
}
