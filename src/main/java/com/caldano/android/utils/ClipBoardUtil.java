/*
 * Copies a string to the system clipboard as plain text with the label "text"; if the clipboard
 * service is unavailable, nothing happens.
 */
package com.caldano.android.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtil {

    public static void copyToClipboard(final Context context, final String content){
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clipData = ClipData.newPlainText("text", content);
        if (cmb != null){
            cmb.setPrimaryClip(clipData);
        }
    }

}
