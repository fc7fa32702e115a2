/*
 * Sets up process-wide libraries when the app starts. onCreate configures networking, MMKV
 * storage, error handling, pinyin, dialogs, WeChat, a runtime base URL, an update checker and
 * analytics, one after another. The companion object's init block installs default pull-to-refresh
 * header and footer factories once, when the class is loaded, before any instance exists. SDKs
 * that depend on the stored consent flag start on a background thread, and only in the main
 * process.
 */
package com.pelmelin.cdm

import android.content.Context
import android.graphics.Color
import androidx.multidex.MultiDex
import com.amap.api.navi.NaviSetting
import com.blankj.utilcode.util.ProcessUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.pelmelin.cdm.api.ApiErrorHandler
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.cache.module.AppLocationParams
import com.pelmelin.cdm.dialogs.DialogHelper
import com.pelmelin.cdm.utils.AliOssUtil
import com.pelmelin.cdm.utils.UMIniter
import com.pelmelin.cdm.utils.WXHelper
import com.pelmelin.cdm.utils.update.OKHttpUpdateHttpService
import com.pelmelin.framework.base.BaseApplication
import com.pelmelin.framework.common.Config
import com.pelmelin.framework.common.error.ErrorHandlerManager
import com.pelmelin.framework.common.ui.UIProvider
import com.pelmelin.framework.common.util.utils.DeviceUtil
import com.caldano.tinypinyin.AndroidCnCityDict
import com.caldano.tinypinyin.Pinyin
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xupdate.XUpdate
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import timber.log.Timber

class AppApplication : BaseApplication() {

    /**
     * Nullable and never assigned in this class, so it stays null until other code sets it.
     */
    var locationParams: AppLocationParams? = null

    /**
     * Runs after attachBaseContext. Each library is set up before a later step uses it: storage
     * comes before Config, and Config comes before the consent check in initPrivacySdksAsync.
     */
    override fun onCreate() {
        super.onCreate()
        ApiHelper.init(this)
        // This runs before Config.init receives MMKV.defaultMMKV(), and before initPrivacySdksAsync reads
        // the consent flag from that storage. Keep this order.
        MMKV.initialize(this)
        // Adds ApiErrorHandler to the shared ErrorHandlerManager once per process, since onCreate
        // runs once per process.
        ErrorHandlerManager.getInstance().addHandler(ApiErrorHandler())
        Config.init(this, MMKV.defaultMMKV(), UIProvider())
        DeviceUtil.init()
        // Pinyin is configured with the Android city dictionary, so converting place names to
        // pinyin can use its entries.
        val androidCnCityDict = AndroidCnCityDict.getInstance(this)
        Pinyin.init(Pinyin.newConfig().with(androidCnCityDict))
        DialogHelper.applyDefaultSettings()
        WXHelper.init(this)
        val manager = RetrofitUrlManager.getInstance()
        //modify retrofit base_url in runtime
        manager.putDomain("prod", ApiHelper.serverUrl("https://backend.example"))
        checkForUpdates()
        initAnalytics()
    }

    /**
     * Sets up XUpdate for manual, GET-based checks that send the parameter type=18 over
     * OKHttpUpdateHttpService. The failure listener logs every error through Timber except code
     * 2004, which is dropped silently.
     */
    private fun checkForUpdates() {
        XUpdate.get()
            .debug(false)
            .isWifiOnly(false)
            .isGet(true)
            .isAutoMode(false)
            .param("type", "18")
            .setOnUpdateFailureListener { error ->
                if (error.code != 2004) {
                    Timber.d(error.toString())
                }
            }
            .supportSilentInstall(false)
            .setIUpdateHttpService(OKHttpUpdateHttpService())
            .init(this)
    }

    /**
     * Turns off UMeng logging and pre-initializes it on the calling thread. The full analytics
     * start is left to the consent-gated path.
     */
    private fun initAnalytics() {
        UMConfigure.setLogEnabled(false)
        UMIniter.preInitialize(this)
        initPrivacySdksAsync()
    }

    // Privacy-sensitive SDKs start only after the user agreed, and only in the main process
    private fun initPrivacySdksAsync() {
        // The flag defaults to false, so when nothing has been stored yet the SDKs are skipped.
        // Secondary processes also skip them.
        if (Config.getPreferences().getBoolean("key_agree_use", false) && ProcessUtils.isMainProcess()) {
            // The work runs on a new thread so it does not block onCreate. The AMap navigation
            // privacy-shown and privacy-agreed calls come first, then the OSS client and full
            // UMeng initialization.
            Thread {
                NaviSetting.updatePrivacyShow(this, true, true)
                NaviSetting.updatePrivacyAgree(this, true)
                // init aliOss client
                AliOssUtil.getInstance().initOssClient()
                UMIniter.init(this)
            }.start()
        }
    }

    /**
     * Called before onCreate. MultiDex.install must finish here so that classes in secondary dex
     * files can be loaded when onCreate runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        /**
         * Runs once when the class is loaded and sets static defaults, so every SmartRefreshLayout
         * created afterwards uses these factories.
         */
        init {
            // Replaces the loading text and the no-more-data text shown by ClassicsFooter.
            ClassicsFooter.REFRESH_FOOTER_LOADING = "正在努力加载"
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "我也是有底线的"

            // Content stays still while the header moves, the rebound animation lasts 200 ms and
            // over-scroll bounce is on. The factory returns a MaterialHeader tinted with the
            // accent color.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white)
                layout.setEnableHeaderTranslationContent(false)
                layout.setReboundDuration(200)
                layout.setEnableOverScrollBounce(true)
                val mh = MaterialHeader(context)
                mh.setColorSchemeColors(context.resources.getColor(R.color.colorAccent))
                mh
            }
            // Load-more is off when the content does not fill the screen, and it never triggers
            // automatically. The footer follows the content once there is no more data. Its
            // background is #00000000, which has zero alpha and is fully transparent, with gray
            // #666666 text at size 12.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                layout.setEnableLoadMoreWhenContentNotFull(false)
                layout.setEnableAutoLoadMore(false)
                layout.setEnableFooterFollowWhenNoMoreData(true)
                ClassicsFooter(context)
                    .setDrawableSize(12.0f)
                    .setPrimaryColor(Color.parseColor("#00000000"))
                    .setAccentColor(Color.parseColor("#666666"))
                    .setTextSizeTitle(12.0f)
                    .setProgressResource(R.mipmap.ic_load_more_progress)
            }
        }
    }

}
