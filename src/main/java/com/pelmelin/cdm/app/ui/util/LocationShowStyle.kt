/*
 * Picks one display line for an optional AMap location: its POI name, else its address, else its
 * city, with fixed placeholder text when no location is given.
 */
package com.pelmelin.cdm.app.ui.util

import android.text.TextUtils
import com.amap.api.location.AMapLocation

class LocationShowStyle {

    companion object {

        fun getDisplayAddress(aMapLocation: AMapLocation?): String {
            if (aMapLocation == null) {
                return "暂无位置信息"
            }
            if (TextUtils.isEmpty(aMapLocation.poiName)) {
                return if (TextUtils.isEmpty(aMapLocation.address)) {
                    aMapLocation.city ?: ""
                } else {
                    aMapLocation.address
                }
            }

            return aMapLocation.poiName
        }

    }

}
