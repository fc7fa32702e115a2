/*
 * Writes process-wide defaults into the static DialogSettings fields and then calls
 * DialogSettings.init(). Because the fields are static, every later dialog that reads them is
 * affected. All assignments come before init so that init sees the final values.
 */
package com.caldano.android.dialogs;

import android.graphics.Color;

import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

public class DialogHelper {
    public static void applyDefaults() {
        DialogSettings.isUseBlur = false;//模糊背景
        DialogSettings.modalDialog = false;//模态对话框
        DialogSettings.style=DialogSettings.STYLE.STYLE_IOS;//iOS风格
        DialogSettings.theme=DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme=DialogSettings.THEME.LIGHT;
        DialogSettings.cancelable=false;//点击外部不可取消对话框
        DialogSettings.cancelableTipDialog=false;//点击外部不可取消提示框
        DialogSettings.DEBUGMODE=false;

        // Plain buttons and the positive button both get bold text but separate colors.
        DialogSettings.buttonTextInfo = new TextInfo().setBold(true).setFontColor(Color.parseColor("#333333"));
        DialogSettings.buttonPositiveTextInfo = new TextInfo().setBold(true).setFontColor(Color.parseColor("#6A43D1"));
        DialogSettings.blurAlpha = 255;//背景色实心
        DialogSettings.defaultCancelButtonText = "取消";
        DialogSettings.init();
    }
}
