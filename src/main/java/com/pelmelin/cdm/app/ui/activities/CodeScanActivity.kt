/*
 * Runs a QR-code scan screen that submits each decoded code to the charge API and, on success,
 * hands the returned order and connector IDs to JumpUtil.shareMiniProgram before closing. The scan
 * view reports results through OnScanCallback; submitCode sends them on, and both paths report
 * problems through showErrorDialog, whose OK button restarts scanning. The flags lightOn and
 * manualMode are shared by the light button, the ambient-light sensor listener and onPause, which
 * decide who controls the flashlight. The sensor listener is registered in onResume and removed in
 * onPause.
 */
package com.pelmelin.cdm.app.ui.activities

import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.google.zxing.client.android.model.MNScanConfig
import com.google.zxing.client.android.other.OnScanCallback
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.MessageDialog
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.UrlReq
import com.pelmelin.cdm.api.resp.PrivilegeChargeResultBean
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.cache.AppLocationSaver
import com.pelmelin.cdm.databinding.ActivityCodeScanBinding
import com.pelmelin.cdm.utils.JumpUtil
import com.pelmelin.cdm.utils.LightSensorUtil
import com.pelmelin.framework.base.BaseActivity
import timber.log.Timber

class CodeScanActivity : BaseActivity<ActivityCodeScanBinding>() {

    /**
     * Fallback text for the error dialog when the scan result is null, the response has no data,
     * or an error carries no message.
     */
    val errorMessage = "二维码错误，请扫码正确的二维码"

    /**
     * True while this activity has turned the flashlight on; it picks the branch of the light
     * button and which icon is shown.
     */
    private var lightOn = false

    // Set once the user toggles the flashlight or it was switched on automatically
    private var manualMode = false

    /**
     * Sends the scanned text together with the current area code from AppLocationSaver, passing
     * the request through ResponseTransformer and dialogTransformer. Only a response with non-null
     * data leads on to JumpUtil and finish(); every other outcome shows the error dialog, so the
     * user can scan again.
     */
    private fun submitCode(code: String) {
        val address = AppLocationSaver.getAppLocation().getAreaCode()
        ApiHelper.getApi().urlChargeByDoubleSdg(UrlReq(code, address))
            .compose(
                ResponseTransformer.create()
            ).compose(dialogTransformer()).subscribe(object :
                RespObserver<Resp<PrivilegeChargeResultBean?>>(false) {
                override fun onSuccess(resp: Resp<PrivilegeChargeResultBean?>?) {
                    super.onSuccess(resp)
                    // The back button is shown again because onStopScan hid it.
                    binding.ivBack.visibility = View.VISIBLE
                    if (resp != null && resp.data != null) {
                        // The `!!` repeats the null check made on the line above, because the
                        // compiler cannot smart-cast the `data` property.
                        JumpUtil.shareMiniProgram(resp.data!!.mealOrderId, resp.data!!.connectorId)
                        finish()
                    } else {
                        showErrorDialog(errorMessage)
                    }

                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.ivBack.visibility = View.VISIBLE
                    // Prefers the exception's own message over the generic text.
                    showErrorDialog(e.message ?: errorMessage)
                }
            })
    }

    /**
     * Pressing OK restarts the scan view, so every error path returns to scanning.
     */
    private fun showErrorDialog(msg: String) {
        MessageDialog.show(this@CodeScanActivity, "提示", msg, "确定")
            .setOkButton { _, _ ->
                binding.scanSurfaceView.restartScan()
                false
            }
    }

    /**
     * Builds the scanner appearance. It shows result points, adds a light toggle, and hides the
     * album and zoom controls. It supports several QR codes at once, and the frame height offset
     * is 100dp converted to pixels.
     */
    private fun buildScanConfig(): MNScanConfig {
        val mnScanConfig: MNScanConfig = MNScanConfig.Builder()
                // 是否显示识别结果的点
            .isShowResultPoint(true)
            .isShowPhotoAlbum(false)
            .isShowZoomController(false)
            .setScanColor("#6A43D1")
            .setFullScreenScan(false)
            .setScanHintText("")
            .setBgColor("#33000000")
            .isShowLightController(true)
            .setStatusBarConfigs("#FFFFFF", true)
            .setResultPointConfigs(25, 15, 2, "#FFFFFFFF", "#6A43D1")
            .setScanFrameHeightOffsets(SizeUtils.dp2px(100f))
            .setSupportMultiQRCode(true)
            .builder()
        return mnScanConfig
    }

    /**
     * Assigned in onCreate. It must be set before onResume registers the sensor listener, or that
     * access throws.
     */
    lateinit var sensorManager: SensorManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarVisibility(View.GONE)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        sensorManager = LightSensorUtil.getSensorManager(this)

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.scanSurfaceView.init(this)
        binding.scanSurfaceView.setScanConfig(buildScanConfig())
        // Scan outcomes either go to submitCode or end in the error dialog. The stop and restart
        // callbacks hide and show the back button.
        binding.scanSurfaceView.setOnScanCallback(object : OnScanCallback {
            override fun onScanSuccess(result: String?, bitmap: Bitmap?) {
                if (result != null) {
                    submitCode(result)
                } else {
                    binding.ivBack.visibility = View.VISIBLE
                    showErrorDialog(errorMessage)
                }
            }

            /**
             * 扫码失败回调
             */
            override fun onFail(message: String?) {
                showErrorDialog(message ?: errorMessage)
            }

            /**
             * 停止扫码的回调
             */
            override fun onStopScan() {
                binding.ivBack.visibility = View.GONE
            }

            /**
             * 重新开始扫码的回调
             */
            override fun onRestartScan() {
                binding.ivBack.visibility = View.VISIBLE
            }
        })
        // Example: when lightOn is false, a tap calls openLight, switches to the "off" icon and
        // sets lightOn to true. The next tap reverses this. Either tap sets manualMode, which
        // makes the sensor listener stop acting.
        binding.btnScanLight.setOnClickListener {
            manualMode = true
            if (lightOn) {
                binding.scanSurfaceView.cameraManager.offLight()
                binding.btnScanLight.setImageResource(R.mipmap.ic_code_scan_light)
                lightOn = false
            } else {
                binding.scanSurfaceView.cameraManager.openLight()
                binding.btnScanLight.setImageResource(R.mipmap.ic_code_scan_light_off)
                lightOn = true
            }
        }
        // Resets the flags and the icon before moving to manual number entry. onPause resets them
        // again once this screen is covered.
        binding.btnInputNumber.setOnClickListener {
            manualMode = false
            lightOn = false
            binding.btnScanLight.setImageResource(R.mipmap.ic_code_scan_light)
            navigateTo(ChargeNumberInputActivity::class.java)
        }

    }

    /**
     * Turns the flashlight on by itself in the dark, at most once per resume. Both manual taps and
     * its own action set manualMode, which silences it until onPause.
     */
    private val lightSensorListener = object : SensorEventListener {
        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

        }

        override fun onSensorChanged(event: SensorEvent) {
            if (manualMode) {
                return
            }
            if (event.sensor.type == Sensor.TYPE_LIGHT) {
                // For TYPE_LIGHT, values[0] is ambient light in lux. A reading of 30 passes the
                // check below; a reading of 80 does nothing.
                val value = event.values[0]
                // Turn the flashlight on automatically in low light
                if (value < 50) {
                    try {
                        // Sensor events can arrive before the camera is open, so the light is only
                        // switched on when a camera exists.
                        if (hasActiveCamera()) {
                            binding.scanSurfaceView.cameraManager.openLight()
                            lightOn = true
                            manualMode = true
                            binding.btnScanLight.setImageResource(R.mipmap.ic_code_scan_light_off)
                            Timber.tag("光感强度").d(value.toString())
                        }
                    } catch (ex: Exception) {

                    }
                }
            }
        }

    }

    private fun hasActiveCamera(): Boolean {
        // Checks both the manager and its camera, since either may be null while the scan view is
        // not running.
        return binding.scanSurfaceView.cameraManager != null && binding.scanSurfaceView.cameraManager.camera != null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.scanSurfaceView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        binding.scanSurfaceView.onPause()
        // The camera is released here, so the light goes off and auto mode is re-armed.
        manualMode = false
        lightOn = false
        binding.btnScanLight.setImageResource(R.mipmap.ic_code_scan_light)
        // Unregistering stops sensor events from toggling the light while the camera is released.
        LightSensorUtil.unregisterLightListener(sensorManager, lightSensorListener)
    }

    override fun onResume() {
        super.onResume()
        binding.scanSurfaceView.onResume()
        // Registration comes after the scan view resumes. Early readings are still filtered by
        // hasActiveCamera.
        LightSensorUtil.registerLightListener(sensorManager, lightSensorListener)
    }


}
