package com.pelmelin.cdm.utils

import android.content.Context
import com.umeng.commonsdk.UMConfigure

/**
 * Umeng start-up: preInitialize runs on every launch and collects nothing; init runs once the
 * user has agreed to the privacy terms.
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
    }
}
