// Stand-in for AMap's navigation SDK (NaviSetting): the real SDK needs its native engine, device location and AMap's servers, which can't run here.
package com.amap.api.navi;

import android.content.Context;

/** The privacy-consent flags that the app hands to AMap's SDKs; the stand-in only keeps them. */
public final class NaviSetting {

    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private NaviSetting() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
