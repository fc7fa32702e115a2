// Stand-in for Kongzue DialogV3 (com.kongzue.dialog, not on Maven Central): global defaults of the dialogs.
package com.kongzue.dialog.util;

public class DialogSettings {

    public enum STYLE { STYLE_MATERIAL, STYLE_KONGZUE, STYLE_IOS, STYLE_MIUI }

    public enum THEME { LIGHT, DARK }

    public static boolean DEBUGMODE = false;
    public static boolean isUseBlur = false;
    public static boolean modalDialog = false;
    public static STYLE style = STYLE.STYLE_MATERIAL;
    public static THEME theme = THEME.LIGHT;
    public static THEME tipTheme = THEME.DARK;
    public static boolean cancelable = true;
    public static boolean cancelableTipDialog = false;
    public static TextInfo buttonTextInfo;
    public static TextInfo buttonPositiveTextInfo;
    public static int blurAlpha = 200;
    public static String defaultCancelButtonText = "Cancel";
    public static String defaultOkButtonText = "OK";

    public static void init() {
        // Settings are read each time a dialog is built; nothing to prepare.
    }
}
