package com.pelmelin.cdm.app.ui.activities

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.navi.NaviSetting
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.DeviceUtils
import com.gyf.immersionbar.ImmersionBar
import com.kongzue.dialog.v3.MessageDialog
import com.pelmelin.cdm.R
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.OnlyImeiReq
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.resp.UserInfoBean
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.databinding.ActivityNewVersionShowBinding
import com.pelmelin.cdm.dialogs.PrivacyDialog
import com.pelmelin.cdm.utils.AliOssUtil
import com.pelmelin.cdm.utils.LoginHelper
import com.pelmelin.cdm.utils.UMIniter
import com.pelmelin.framework.ViewBindingUtil
import com.pelmelin.framework.common.Config
import com.pelmelin.framework.common.util.lifecycle.rx2.LifecyleProviderCompat
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import com.trello.rxlifecycle2.android.ActivityEvent
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import com.youth.banner.listener.OnPageChangeListener
import com.youth.banner.util.BannerUtils

import top.androidman.SuperButton

class NewVersionShowActivity : AppCompatActivity() {

    private class ImageBannerAdapter(
        datas: List<Int>,
        private val blockJumpNext: () -> Unit
    ) : BannerAdapter<Int, ImageBannerAdapter.BannerViewHolder>(datas) {
        override fun onBindView(holder: BannerViewHolder?, data: Int?, position: Int, pageSize: Int) {
            data?.let { holder?.cover?.setImageResource(it) }
            // Only the last page shows the button that leaves the banner
            if (position == mDatas.size - 1) {
                holder?.jumpNextButton?.visibility = View.VISIBLE
                holder?.jumpNextButton?.let {
                    ClickUtils.applySingleDebouncing(it, 1000L) {
                        blockJumpNext()
                    }
                }
            } else {
                holder?.jumpNextButton?.visibility = View.GONE
            }
        }

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            val view = BannerUtils.getView(parent!!, R.layout.item_banner_new_version_show)
            return BannerViewHolder(view)
        }

        class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            var cover: ImageView = view.findViewById(R.id.ivCover)!!
                private set
            var jumpNextButton: SuperButton = view.findViewById(R.id.sbJumpNext)!!
                private set
        }
    }

    lateinit var binding: ActivityNewVersionShowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)

        binding = ViewBindingUtil.inflateBinding(layoutInflater, ActivityNewVersionShowBinding::class.java)
        setContentView(binding.root)

        setTheme(R.style.LightBaseAppTheme)
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()

        // Third-party SDKs are initialised only after the privacy terms are accepted. Once
        // accepted, later launches skip the dialog and go straight to the version check.
        if (Config.getPreferences().getBoolean("key_agree_use", false)) {
            checkVersionAndEnter()
        } else {
            val dialog = PrivacyDialog.newInstance {
                if (it) {
                    // The consent flag is saved before the SDKs start, so a crash during
                    // initialisation does not bring the dialog back on the next launch.
                    Config.getPreferences().encode("key_agree_use", true)

                    AliOssUtil.getInstance().initOssClient()
                    UMIniter.instance.init(application)
                    checkVersionAndEnter()
                } else {
                    // Declining closes this screen, so nothing past the privacy gate runs without
                    // consent.
                    finish()
                }
            }

            dialog.show(supportFragmentManager, "privacyDialog")
        }
    }

    private fun checkVersionAndEnter() {
        // The navigation SDK's privacy flags are set on every entry, so they are in place before
        // any navigation feature is used.
        NaviSetting.updatePrivacyShow(this, true, true)
        NaviSetting.updatePrivacyAgree(this, true)

        // On a first install the stored code is -1, which is below any real version, so the intro
        // banner shows. After an upgrade the stored code is also lower, so the banner shows again.
        // Otherwise the user goes straight on.
        if (Config.getPreferences().getInt("versionCode", -1) < AppUtils.getAppVersionCode()) {
            initBanner()
        } else {
            sendImei()
        }
    }

    private fun sendImei() {
        sendImeiRequest(
            {
                // The current version is stored only after the IMEI call succeeds. Entering
                // MainActivity therefore always comes after a successful report.
                Config.getPreferences().putInt("versionCode", AppUtils.getAppVersionCode())
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            },
            {
                // Failures loop through the retry dialog until the call succeeds or the user
                // cancels, and cancelling closes the screen.
                showRetryDialog { sendImei() }
            }
        )
    }

    private fun sendImeiAndGetUserInfo() {
        // The spinner stays visible across both requests. Each exit path hides it.
        binding.pbLoading.visibility = View.VISIBLE
        sendImeiRequest(
            {
                fetchUserInfo()
            },
            {
                binding.pbLoading.visibility = View.GONE
                showRetryDialog { sendImeiAndGetUserInfo() }
            }
        )
    }

    /**
     * The subscription is bound to DESTROY, so neither callback runs after the activity is
     * destroyed. Both callbacks run on the main thread.
     */
    private fun sendImeiRequest(nextBlock: () -> Unit, errBlock: () -> Unit) {
        val onlyImeiReq = OnlyImeiReq()
        onlyImeiReq.imei = DeviceUtils.getUniqueDeviceId()
        ApiHelper.getApi()
            .addImei(onlyImeiReq)
            .compose(ResponseTransformer.create())
            .compose(LifecyleProviderCompat.getActivityProxy(this).bindUntilEvent(ActivityEvent.DESTROY))
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<Any>>(false) {
                override fun onSuccess(resp: Resp<Any>?) {
                    super.onSuccess(resp)
                    nextBlock()
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    errBlock()
                }
            })
    }

    private fun fetchUserInfo() {
        ApiHelper.getApi()
            .findUserInfo()
            .compose(ResponseTransformer.create())
            .compose(LifecyleProviderCompat.getActivityProxy(this).bindUntilEvent(ActivityEvent.DESTROY))
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<UserInfoBean>>(false) {
                override fun onSuccess(resp: Resp<UserInfoBean>?) {
                    super.onSuccess(resp)
                    binding.pbLoading.visibility = View.GONE

                    // Missing user data does not block the user, who still enters the main screen.
                    if (resp == null || resp.data == null) {
                        enterMainActivity()
                        return
                    }

                    LoginHelper.getInstance().saveUserInfo(resp.data)
                    // An empty openId sends the user to the welcome flow instead, with a flag
                    // saying whether a phone number is already known.
                    if (TextUtils.isEmpty(resp.data.openId)) {
                        startActivity(WelcomeActivity.newIntent(this@NewVersionShowActivity, !TextUtils.isEmpty(resp.data.phone)))
                        finish()
                    } else {
                        enterMainActivity()
                    }
                }

                // A failed user-info request is not retried. The user enters the main screen
                // anyway.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    binding.pbLoading.visibility = View.GONE
                    enterMainActivity()
                }
            })
    }

    private fun showRetryDialog(nextBlock: () -> Unit) {
        MessageDialog.show(this, "温馨提示", "网络出错啦!请重试")
            .setCancelButton("取消") { _, _ ->
                finish()
                false
            }
            .setOnOkButtonClickListener { _, _ ->
                nextBlock()
                false
            }
            .setCancelable(false)
            .show()
    }

    private fun initBanner() {
        val dataList = listOf(R.drawable.new_version_1, R.drawable.new_version_2)
        // The indicator is attached only when there is more than one page to navigate.
        if (dataList.size > 1) {
            val indicator = CircleIndicator(this)
            binding.newVersionBannerContent.setIndicator(indicator)
        }
        binding.newVersionBannerContent.setUserInputEnabled(true)
        // Auto-loop is off, so the user has to swipe to the last page to reach the exit button.
        binding.newVersionBannerContent.isAutoLoop(false)
        binding.newVersionBannerContent.setOrientation(RecyclerView.HORIZONTAL)
        binding.newVersionBannerContent.setAdapter(ImageBannerAdapter(dataList) {
            markNoticeShown()
        })
        binding.newVersionBannerContent.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * Storing the current version means the banner is not shown again until the app version
     * increases.
     */
    private fun enterMainActivity() {
        Config.getPreferences().putInt("versionCode", AppUtils.getAppVersionCode())
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    /**
     * The notice flag is saved before the network calls, so it persists even if the user later
     * cancels the retry dialog.
     */
    private fun markNoticeShown() {
        Config.getPreferences().putBoolean("alter_notice", true)
        sendImeiAndGetUserInfo()
    }
}
