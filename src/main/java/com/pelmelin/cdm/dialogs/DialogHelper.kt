/*
 * Sets the kongzue dialog library's global DialogSettings in one place: iOS style, light themes,
 * no blur, non-modal, non-cancelable, and bold dark button text with an accent-colored positive
 * button. It then calls init.
 */
package com.pelmelin.cdm.dialogs

import android.graphics.Color
import com.kongzue.dialog.util.DialogSettings
import com.kongzue.dialog.util.TextInfo

object DialogHelper {
    fun applyDefaultSettings() {
        // global settings
        DialogSettings.isUseBlur = false
        DialogSettings.modalDialog = false
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS

        DialogSettings.tipTheme = DialogSettings.THEME.LIGHT
        DialogSettings.theme = DialogSettings.THEME.LIGHT

        // Both regular dialogs and tip dialogs default to not cancelable.
        DialogSettings.cancelable = false
        DialogSettings.cancelableTipDialog = false

        DialogSettings.DEBUGMODE = false
        DialogSettings.buttonTextInfo = TextInfo().setBold(true).setFontColor(Color.parseColor("#333333"))

        DialogSettings.buttonPositiveTextInfo = TextInfo().setBold(true).setFontColor(Color.parseColor("#6A43D1"))

        DialogSettings.blurAlpha = 255
        DialogSettings.defaultCancelButtonText = "取消"

        // init
        DialogSettings.init()
    }
}
