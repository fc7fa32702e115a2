/*
 * Puts plain text, labelled "text", on the system clipboard; if the clipboard service is
 * unavailable nothing happens.
 */
package com.pelmelin.cdm.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtil {

    /**
     * 拷贝到剪切板
     */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("text", text);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(clipData);
        }
    }
}
