/*
 * Decides which notice to show for an area code, either a chain of coupon dialogs or one image ad
 * dialog, and reports displays and clicks. getAppNotice builds an Rx chain in which provideConfig
 * fetches either the user's given-away coupons or the device's first-logon ad. It stores that
 * result through callbacks into locals that onSuccess reads once the ad config list arrives.
 * Coupons take priority and go to processCoupon, which shows them one at a time; a common ad is
 * matched to a config by type and id, its picture is loaded through loadImage, and
 * showCommonAdDialog presents it. ADCounter.count is raised whenever a request finishes, and
 * getAppNotice does nothing while it is above zero; displays and clicks are logged to Umeng
 * through logAdEvent, and common ads are also reported to the server through sendADClick.
 */
package com.pelmelin.cdm.advert

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.DeviceUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelmelin.cdm.api.ApiHelper
import com.pelmelin.cdm.api.RespObserver
import com.pelmelin.cdm.api.req.ADShowSenderReq
import com.pelmelin.cdm.api.req.AreaCodeReq
import com.pelmelin.cdm.api.resp.AppADBean
import com.pelmelin.cdm.api.resp.AppADConfigBean
import com.pelmelin.cdm.api.resp.Resp
import com.pelmelin.cdm.api.transformers.ResponseTransformer
import com.pelmelin.cdm.constant.APPTYPE.APP_AD_TYPE
import com.pelmelin.cdm.constant.APPTYPE.ActiveSuperResultType
import com.pelmelin.cdm.dialogs.CommonADDialog
import com.pelmelin.cdm.dialogs.NewUserCouponNoticeDialog
import com.pelmelin.cdm.image.ImageLoaderHelper
import com.pelmelin.cdm.utils.LoginHelper
import com.pelmelin.framework.base.mvp.IBaseView
import com.pelmelin.framework.common.Config
import com.pelmelin.framework.common.util.transformers.rx2.SchedulersIoMainTransformer
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import java.util.LinkedHashMap

class AppNoticeManager {

    /**
     * The callback gets true when a dialog is shown or about to be shown, and false otherwise;
     * sendCouponAction runs only for a logged-in user, after the grant call responds.
     */
    fun getAppNotice(
        onlyCoupon: Boolean,
        activity: AppCompatActivity,
        fragmentManager: FragmentManager,
        lifeCycle: IBaseView,
        areaCode: String?,
        sendCouponAction: (() -> Unit)?,
        callback: ((isAdShow: Boolean) -> Unit)?
    ) {

        // Returns without invoking callback, as does the counter check below, so callers get no
        // result in these cases.
        if (areaCode.isNullOrEmpty()) {
            return
        }

        if (ADCounter.count > 0) {
            return
        }

        // Set by provideConfig's callbacks before getADConfig is subscribed, so they are ready
        // when onSuccess reads them; at most one is set per run, because coupons and first-logon
        // ads come from separate branches.
        var couponAdList: List<AppADBean>? = null
        var commonAd: AppADBean? = null

        // The seed is always true, so the grant branch runs whenever the user is logged in. If
        // provideConfig returns null, RxJava 2 rejects that null from flatMap with a
        // NullPointerException, which reaches onError.
        Observable.just(true)
            .flatMap { sendCoupon ->
                if (sendCoupon && LoginHelper.getInstance().isLoggedIn()) {
                    // flatMap does not inspect the grant response, so sendCouponAction and the
                    // lookups run whatever it contains; an errored grant call skips both and goes
                    // to onError.
                    ApiHelper.getApi().grantCouPonByUser(AreaCodeReq(areaCode)).flatMap {
                        sendCouponAction?.invoke()
                        return@flatMap provideConfig(onlyCoupon, areaCode, { couponList: List<AppADBean>? ->
                            couponAdList = couponList
                        }, { ad: AppADBean? -> commonAd = ad })
                    }
                } else {
                    provideConfig(onlyCoupon, areaCode, { couponList: List<AppADBean>? ->
                        couponAdList = couponList
                    }, { ad: AppADBean? -> commonAd = ad })
                }
            }
            .compose(ResponseTransformer.create())
            .compose(SchedulersIoMainTransformer.create())
            .compose(lifeCycle.bindToLifecycle())
            .subscribe(object : RespObserver<Resp<List<AppADConfigBean>>>(false) {
                override fun onSuccess(resp: Resp<List<AppADConfigBean>>?) {
                    super.onSuccess(resp)

                    // Counted on both success and error, so any finished request blocks later
                    // calls while the count stays above zero.
                    ADCounter.count = ADCounter.count + 1

                    // Coupons win over the common ad. The copy lets processCoupon filter and pop
                    // items without touching couponAdList, and true is reported before any coupon
                    // image has loaded.
                    if (!couponAdList.isNullOrEmpty()) {
                        val mutableList = mutableListOf<AppADBean>()
                        mutableList.addAll(couponAdList!!)
                        processCoupon(fragmentManager, mutableList, resp!!.data)
                        callback?.invoke(true)
                        return
                    }

                    if (commonAd == null || resp == null || resp.data.isNullOrEmpty()) {
                        callback?.invoke(false)
                        return
                    }

                    // The callback reports true once a dialog has been shown, and false when no
                    // config, image or dialog branch matches.
                    var typeDialogIsShown = false
                    // The return inside this inline forEach leaves onSuccess, so only the first
                    // config with matching type, id and a picture is used; e.g. with commonAd type
                    // 2, id 7 and configs [(2,7,no pic),(2,7,pic)], the second is picked.
                    resp.data.forEach {
                        if (typeDialogIsShown) {
                            return
                        }

                        if (commonAd!!.messageType == it.type
                            && commonAd!!.showMessageId == it.id
                            && !it.picUrl.isNullOrEmpty()
                        ) {

                            // This runs after onSuccess has returned, once the image loads, so the
                            // callback result for a matched config comes only from here.
                            loadImage(it.picUrl) { bitmap ->
                                if (bitmap == null) {
                                    callback?.invoke(false)
                                    return@loadImage
                                }
                                try {
                                    when {
                                        // A CHARGE_MEAL relation type is checked first; otherwise
                                        // only an ACTIVITY_REMIND message type shows the dialog,
                                        // and any other ad reports false.
                                        ActiveSuperResultType.findTypeByCode(commonAd!!.relationType) == ActiveSuperResultType.CHARGE_MEAL -> {
                                            typeDialogIsShown = true
                                            showCommonAdDialog(
                                                bitmap,
                                                it,
                                                commonAd!!,
                                                activity,
                                                areaCode,
                                                fragmentManager
                                            )
                                            callback?.invoke(true)
                                        }
                                        APP_AD_TYPE.findByCode(commonAd!!.messageType) == APP_AD_TYPE.ACTIVITY_REMIND -> {
                                            typeDialogIsShown = true
                                            showCommonAdDialog(
                                                bitmap,
                                                it,
                                                commonAd!!,
                                                activity,
                                                areaCode,
                                                fragmentManager
                                            )
                                            callback?.invoke(true)
                                        }
                                        else -> callback?.invoke(false)
                                    }
                                } catch (e: Exception) {
                                    // An exception here leaves callback uninvoked.
                                    e.printStackTrace()
                                }
                            }

                            return
                        }
                    }
                    // Reached when no config matched the common ad.
                    callback?.invoke(false)
                }

                // Also reached for a null source from provideConfig; the counter still rises, so
                // later calls return early while it stays above zero.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    ADCounter.count = ADCounter.count + 1
                    callback?.invoke(false)
                }
            })


    }

    /**
     * Loads through Glide with the context from Config.getContext() into a CustomTarget not tied
     * to a view; onLoaded gets the bitmap, or null on failure or when the target is cleared.
     */
    private fun loadImage(url: String, onLoaded: (Bitmap?) -> Unit) {
        ImageLoaderHelper
            .getInstance()
            .glideWith(Config.getContext())
            .asBitmap()
            .load(url)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    onLoaded(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    onLoaded(null)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    onLoaded(null)
                }
            })
    }

    /**
     * Shows a dialog for the head coupon only; the dialog's action pops that head and calls back
     * here, so coupons appear one after another. E.g. [coupon A, ad B, coupon C] becomes [A, C]: A
     * shows, its click leaves [C], C shows, its click leaves [] and the call returns at the empty
     * check.
     */
    private fun processCoupon(
        fragmentManager: FragmentManager,
        mutableList: MutableList<AppADBean>?,
        configs: List<AppADConfigBean>?
    ) {
        if (mutableList.isNullOrEmpty()) {
            return
        }

        // Only coupon items can be shown, so the head is always the coupon a dialog stands for.
        mutableList.removeAll { it.messageType != APP_AD_TYPE.COUPON_ARRIVE.code }

        var isCouponShown = false
        // The return below leaves processCoupon on the second item, so one pass handles the head
        // alone.
        mutableList.forEach {
            if (isCouponShown) {
                return
            }

            if (it.messageType == APP_AD_TYPE.COUPON_ARRIVE.code) {
                // Without configs the dialog has neither image nor button text.
                if (configs.isNullOrEmpty()) {
                    showCouponDialog(
                        mutableList,
                        configs,
                        fragmentManager,
                        null,
                        null
                    )
                } else {
                    // A config matching the head's type and id supplies the button text and, when
                    // it has a picture URL, an image; a failed load still shows the dialog with a
                    // null bitmap.
                    for (config in configs) {
                        if (it.messageType == config.type && it.showMessageId == config.id) {
                            if (config.picUrl.isEmpty()) {
                                showCouponDialog(
                                    mutableList,
                                    configs,
                                    fragmentManager,
                                    null,
                                    config.buttonCopy
                                )
                            } else {
                                loadImage(config.picUrl) { bitmap ->
                                    showCouponDialog(
                                        mutableList,
                                        configs,
                                        fragmentManager,
                                        bitmap,
                                        config.buttonCopy
                                    )
                                }
                            }
                            isCouponShown = true
                        }
                    }
                    // No matching config falls back to the plain dialog.
                    if (!isCouponShown) {
                        showCouponDialog(
                            mutableList,
                            configs,
                            fragmentManager,
                            null,
                            null
                        )
                    }
                }
                isCouponShown = true
            }
        }
    }

    /**
     * For a logged-in user with given-away coupons, stores them and fetches the ad config.
     * Otherwise, unless onlyCoupon is set, fetches first-logon ads for this device and area, and
     * adDataStep stores a successful non-null ad and fetches the config. Null comes back when
     * onlyCoupon blocks the ad path or the ad response fails or is empty; e.g. a logged-out user
     * with onlyCoupon true gets null at once.
     */
    private fun provideConfig(
        onlyCoupon: Boolean,
        areaCode: String,
        couponAdDataAction: (couponList: List<AppADBean>?) -> Unit,
        commonAdDataAction: (AppADBean?) -> Unit
    ): Observable<Resp<List<AppADConfigBean>>>? {
        val adDataStep =
            { adData: Resp<AppADBean> ->
                if (adData.isSuccess && adData.data != null) {
                    commonAdDataAction(adData.data)
                    ApiHelper.getApi().getADConfig(areaCode)
                } else {
                    null
                }
            }
        return if (LoginHelper.getInstance().isLoggedIn()) {
            ApiHelper.getApi().findGiveAwayUserCouponCountNew().flatMap { couponResp ->
                val couponList = couponResp.data
                if (couponResp.isSuccess && !couponList.isNullOrEmpty()) {
                    couponAdDataAction(couponList)
                    ApiHelper.getApi().getADConfig(areaCode)
                } else if (onlyCoupon) {
                    null
                } else {
                    ApiHelper.getApi().getFirstLogOnADs(DeviceUtils.getUniqueDeviceId(), areaCode).flatMap(adDataStep)
                }
            }
        } else if (onlyCoupon) {
            null
        } else {
            ApiHelper.getApi().getFirstLogOnADs(DeviceUtils.getUniqueDeviceId(), areaCode).flatMap(adDataStep)
        }
    }

    /**
     * showCommonAdDialog passes isCharge true from the button action and false right after
     * showing, so type 2 marks the press and type 1 the display. Both overrides only call their
     * super versions.
     */
    private fun sendADClick(id: Int, activityId: String, isCharge: Boolean) {
        val aDShowSenderReq = ADShowSenderReq()
        aDShowSenderReq.activityId = activityId
        aDShowSenderReq.id = id.toString()
        var type = 1
        if (isCharge) {
            type = 2
        }
        aDShowSenderReq.type = type
        ApiHelper.getApi().promptdMessage(aDShowSenderReq).compose(ResponseTransformer.create())
            .compose(SchedulersIoMainTransformer.create())
            .subscribe(object : RespObserver<Resp<Any>>(false) {
                override fun onSuccess(resp: Resp<Any>?) {
                    super.onSuccess(resp)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    /**
     * The display is reported and logged as soon as show is called; the click report, click log
     * and ActivityJumper navigation wait for the dialog's button action.
     */
    private fun showCommonAdDialog(
        bitmap: Bitmap,
        it: AppADConfigBean,
        commonAd: AppADBean,
        activity: AppCompatActivity,
        areaCode: String,
        fragmentManager: FragmentManager
    ) {
        CommonADDialog(
            bitmap,
            it.buttonCopy
        ) {
            sendADClick(commonAd.showMessageId, commonAd.activityId, true)
            logAdEvent(
                commonAd.showMessageId.toString(),
                true,
                commonAd.messageType
            )
            ActivityJumper.jump(
                activity,
                areaCode,
                ActivityJumperParams.fromAppAd(commonAd)
            )
        }.show(fragmentManager, "adDialog")

        sendADClick(commonAd.showMessageId, commonAd.activityId, false)
        logAdEvent(
            commonAd.showMessageId.toString(),
            false,
            commonAd.messageType
        )
    }

    /**
     * mutableList is the same list processCoupon walks, so removing the head in the action
     * advances the chain; the head's display is logged before the dialog appears.
     */
    private fun showCouponDialog(
        mutableList: MutableList<AppADBean>?,
        configs: List<AppADConfigBean>?,
        fragmentManager: FragmentManager,
        bitmap: Bitmap?,
        buttonCopy: String?
    ) {
        if (mutableList != null && mutableList.isNotEmpty()) {
            logAdEvent(
                mutableList[0].showMessageId.toString(),
                false,
                mutableList[0].messageType
            )
        }

        NewUserCouponNoticeDialog(
            bitmap,
            buttonCopy
        ) {
            // An empty list ends the chain without logging a click.
            if (mutableList.isNullOrEmpty()) {
                return@NewUserCouponNoticeDialog
            }
            logAdEvent(
                mutableList[0].showMessageId.toString(),
                true,
                mutableList[0].messageType
            )

            mutableList.removeAt(0)
            processCoupon(fragmentManager, mutableList, configs)
        }.show(
            fragmentManager,
            "couponDialog"
        )
    }

    /**
     * Sends one Umeng event named adNoticeShowOrClick with the message id, isClick as 1 or 0 and
     * the message type, all as strings.
     */
    private fun logAdEvent(messageId: String, isClick: Boolean, messageType: Int) {
        val params: MutableMap<String, String> =
            LinkedHashMap()
        params["messageId"] = messageId
        params["isClick"] = if (isClick) "1" else "0"
        params["messageType"] = messageType.toString()
        MobclickAgent.onEvent(Config.getContext(), "adNoticeShowOrClick", params)
    }
}
