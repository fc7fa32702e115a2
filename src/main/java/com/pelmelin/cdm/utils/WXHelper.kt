/*
 * Wraps the WeChat open SDK for sign-in, mini program launch, sharing and payment, all going
 * through one shared IWXAPI held in the companion object. init must run first, because every other
 * call uses the lateinit api and would throw before it is set. Share calls build a media message,
 * then wait on doActionWithCompressImage, which loads the thumbnail (or the bundled cover),
 * shrinks it with compressToBytes and only then lets the request be sent. The other calls build a
 * request and send it at once, returning what sendReq reports.
 */
package com.pelmelin.cdm.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.AppUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.pelmelin.cdm.R
import com.pelmelin.cdm.constant.APPTYPE
import com.pelmelin.cdm.image.ImageLoaderHelper
import com.pelmelin.framework.common.Config
import java.io.ByteArrayOutputStream
import timber.log.Timber

/**
 * description: 微信工具类
 */
class WXHelper {
    companion object{
        /**
         * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
         */
        lateinit var api : IWXAPI

        fun init(context:Context){
            val appId = "YOUR_WX_APP_ID"
            api = WXAPIFactory.createWXAPI(context,appId,true)
            val registerApp = api.registerApp(appId)
            if(registerApp){
                Timber.d("注册微信api成功")
            }
            //将该app注册到微信
            context.registerReceiver(object : BroadcastReceiver(){
                override fun onReceive(context: Context, intent: Intent) {
                    Timber.d("注册微信api成功")
                    if(!registerApp){
                        api.registerApp(appId)
                    }
                }
            },IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"))
        }

        fun sendAuthRequest(from: APPTYPE.WECHAT_AUTH_FROM):Boolean{
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            // The state field carries the caller's code, so the auth response can be traced back
            // to where sign-in started.
            req.state = from.code
            return api.sendReq(req)
        }

        //打开小程序
        fun openMiniProgram(userName:String?, path:String?):Boolean{
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
                Config.getUIProvider().createToast().show("请先安装微信")
                return false
            }
            if(userName.isNullOrEmpty()){
                Config.getUIProvider().createToast().show("打开失败")
                return false
            }
            // A null or empty path becomes "", so the request always carries a non-null path.
            val launchPath = if(path.isNullOrEmpty()) "" else path
            val req = WXLaunchMiniProgram.Req()
            req.userName = userName
            req.path = launchPath
            // getMiniProgramType returns 0 for every userName, so this is always 0.
            req.miniprogramType = getMiniProgramType(userName)
            return api.sendReq(req)
        }

        //分享网页
        fun shareWebPage(shareUrl:String, imageUrl:String?, title:String, desc:String?, scene: SHARESCENE){
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = shareUrl
            val wxMediaMessage = WXMediaMessage(webpageObject)
            wxMediaMessage.title = title
            // A null desc is sent as an empty description.
            wxMediaMessage.description = desc?.let { desc } ?: ""
            // Sending waits for the thumbnail, so with a remote image the request goes out later,
            // after this method has returned, and the sendReq result is dropped.
            doActionWithCompressImage(imageUrl){
                wxMediaMessage.thumbData = it
                val req =SendMessageToWX.Req()
                // The millisecond timestamp tells requests apart unless two are made in the same
                // millisecond.
                req.transaction = System.currentTimeMillis().toString()
                req.message = wxMediaMessage
                when(scene){
                    SHARESCENE.WX_SCENE_SESSION->{ req.scene = SendMessageToWX.Req.WXSceneSession}
                    SHARESCENE.WX_SCENE_TIMELINE->{ req.scene = SendMessageToWX.Req.WXSceneTimeline}
                    else -> {}
                }
                api.sendReq(req)
            }
        }

        //分享miniprogram
        fun shareMiniProgram(userName:String?,path:String,title:String,desc:String?,imageUrl:String?){
            //跳转相应的小程序
            if(!AppUtils.isAppInstalled("com.tencent.mm")){
                Config.getUIProvider().createToast().show("请先安装微信")
                return
            }
            if(userName.isNullOrEmpty()){
                Config.getUIProvider().createToast().show("打开失败")
                return
            }

            val miniProgramObj = WXMiniProgramObject()
            // The same path fills both webpageUrl and the mini program path.
            miniProgramObj.webpageUrl = path
            miniProgramObj.userName = userName
            miniProgramObj.path = path
            miniProgramObj.miniprogramType = getMiniProgramType(userName)
            val wxMediaMessage = WXMediaMessage(miniProgramObj)
            wxMediaMessage.title = title
            wxMediaMessage.description = desc?.let { desc } ?: ""
            //图片最大大小为128k
            doActionWithCompressImage(imageUrl){
                wxMediaMessage.thumbData = it

                val req = SendMessageToWX.Req()
                req.transaction =  System.currentTimeMillis().toString()
                req.message = wxMediaMessage
                // Mini program shares always go to a chat, never to the timeline.
                req.scene = SendMessageToWX.Req.WXSceneSession
                api.sendReq(req)
            }
        }

        private fun getMiniProgramType(userName: String):Int{
            var programType = 0
            if(userName == "gh_2de60505d246"){
                programType = 0
            }else if(userName == "gh_03bb8b54fbb1"){
                programType = 0
            }
            return programType
        }
        //图片最大大小为128k
        private fun compressToBytes(bitmap: Bitmap,maxSize:Int) :ByteArray{
            val output = ByteArrayOutputStream()
            // Tries lossless PNG first; a PNG under the limit is returned unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,output)
            var options = 100
            // With maxSize 128 the limit is 131072 bytes. Each pass re-encodes as JPEG at quality
            // 100, 90 and so on down to 20; when the quality reaches 10 the loop stops, so the
            // result can still be over the limit.
            while (output.toByteArray().size >=maxSize*1024){
                if(options==10)
                    break
                // Reset drops the last encoding, so the size check only ever sees the current
                // attempt.
                output.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG,options,output)
                options-=10
            }
            return output.toByteArray()
        }

        private fun withDefaultCover(callback:(ByteArray)-> Unit){
            // Decodes the bundled cover and scales it to the same 350×280 as loaded images, so
            // both paths give thumbnails of the same size.
            val btp = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(Config.getContext().resources,R.mipmap.ic_share_cover),350,280,true)
            callback(compressToBytes(btp,128))
        }

        private fun doActionWithCompressImage(imageUrl:String?, callback:(ByteArray)-> Unit){
            //加载图片
            if(imageUrl.isNullOrEmpty()){
                //加载默认图片
                withDefaultCover(callback)
            }else{
                // Glide loads asynchronously and resizes to 350×280 before compressing.
                ImageLoaderHelper.getInstance().glideWith(Config.getContext()).asBitmap()
                    .load(imageUrl).dontAnimate()
                    .override(350,280).into(object : CustomTarget<Bitmap>(){
                        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                            val dataArray = compressToBytes(resource,128)
                            callback(dataArray)
                        }
                        // Nothing is held from the bitmap after compressing, so there is nothing
                        // to release here.
                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        // On a failed load the bundled cover is used, so the share is still sent,
                        // just with the default thumbnail.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            //加载默认图片
                            withDefaultCover(callback)
                        }
                    })
            }
        }

        /**
         * Each argument is copied unchanged into the PayReq, so sign has to have been computed
         * over exactly these values.
         */
        fun sendPayRequest(appId:String,partnerId:String,prepayId:String,packageValue:String,nonceStr:String,timeStamp:String,sign:String): Boolean {
            val req = PayReq()
            req.appId = appId
            req.partnerId = partnerId
            req.prepayId = prepayId
            req.packageValue = packageValue
            req.nonceStr = nonceStr
            req.timeStamp =timeStamp
            req.sign = sign
            return api.sendReq(req)
        }
    }
}
