// Stand-in for Umeng U-Link's MobclickLink (Umeng link SDK, not on Maven Central): hands a deep link's path and query parameters to the app's listener.
package com.umeng.umlink;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;

public final class MobclickLink {

    private MobclickLink() {
    }

    /** A link (when there is one) reaches listener.onLink with its path and its query parameters. */
    public static void handleUMLinkURI(Context context, Uri uri, UMLinkListener listener) {
        if (uri == null || listener == null) return;
        HashMap<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        listener.onLink(uri.getPath() == null ? "" : uri.getPath(), params);
    }

    /** Install-time parameters come from Umeng's server, which is not here: the listener hears an error. */
    public static void getInstallParams(Context context, UMLinkListener listener) {
        if (listener != null) listener.onError("no install parameters");
    }
}
