package com.pelmelin.cdm.utils

import android.content.Context
import com.pelmelin.cdm.api.resp.NotificationMessageBean
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.entity.UMessage
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Umeng start-up: preInitialize runs on every launch and collects nothing; init runs once the
 * user has agreed to the privacy terms; from then on each push notification is kept in the inbox
 * that MyMessageActivity lists (its activityId opens the activity's page).
 */
object UMIniter {

    private const val APP_KEY = "YOUR_UMENG_APPKEY"
    private const val CHANNEL = "default"

    /** The same object, for callers that reach it through instance. */
    val instance: UMIniter
        get() = this

    fun preInitialize(context: Context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL)
    }

    fun init(context: Context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, "")
        PushAgent.getInstance(context).setMessageHandler(object : UmengMessageHandler() {
            override fun dealWithNotificationMessage(context: Context, msg: UMessage) {
                super.dealWithNotificationMessage(context, msg)
                val time = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())
                NotificationDataHelper.saveNotificationMessage(NotificationMessageBean(msg.extra?.get("activityId"), msg.text, time))
            }
        })
    }
}
