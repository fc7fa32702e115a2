// Stand-in for Umeng U-Link's UMLinkListener (Umeng link SDK, not on Maven Central): receives a deep link's path and parameters.
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    void onLink(String path, HashMap<String, String> params);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
