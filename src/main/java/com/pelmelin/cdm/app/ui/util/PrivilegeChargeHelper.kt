/*
 * Persists a location as JSON and an app-open timestamp in preferences. needsPrivilegeCharge
 * combines the two: it answers true until both have been written, and again once the timestamp is
 * more than two hours old.
 */
package com.pelmelin.cdm.app.ui.util

import com.pelmelin.cdm.api.params.PrivilegeChargeLocationParams
import com.pelmelin.cdm.utils.GsonUtil
import com.pelmelin.framework.common.Config

class PrivilegeChargeHelper {

    companion object {
        private const val KEY_PRIVILEGE_CHARGE_LOCATION = "key_privilege_charge_location"
        private const val KEY_APP_OPEN_TIME = "app_open_time"

        /**
         * Null clears the stored location to an empty string, which getPrivilegeChargeLocation
         * reads back as null.
         */
        fun savePrivilegeChargeLocation(location: PrivilegeChargeLocationParams?) {
            if (location == null) {
                Config.getPreferences().putString(KEY_PRIVILEGE_CHARGE_LOCATION, "")
                return
            }

            // If serialization throws, the exception is swallowed and the previously stored JSON
            // stays in place.
            try {
                val locationJson = GsonUtil.getGson().toJson(location)
                Config.getPreferences().putString(KEY_PRIVILEGE_CHARGE_LOCATION, locationJson)
            } catch (ignored: Exception) {
            }
        }

        /**
         * Returns null when nothing is stored, the stored string is empty, or parsing throws.
         */
        fun getPrivilegeChargeLocation(): PrivilegeChargeLocationParams? {
            try {
                val locationJson: String? = Config.getPreferences().getString(KEY_PRIVILEGE_CHARGE_LOCATION, null)
                if (!locationJson.isNullOrEmpty()) {
                    return GsonUtil.getGson().fromJson<PrivilegeChargeLocationParams>(
                        locationJson,
                        PrivilegeChargeLocationParams::class.java
                    )
                }
            } catch (ignored: Exception) {
            }

            return null
        }

        fun needsPrivilegeCharge(): Boolean {
            val privilegeChargeLocation: PrivilegeChargeLocationParams? =
                getPrivilegeChargeLocation()
            val appOpenTime: Long = getAppOpenTime()
            // -1 is the default for an open time that was never recorded.
            if (privilegeChargeLocation == null || appOpenTime == -1L) {
                return true
            }

            // Two hours is 7,200,000 ms. An open 3 hours ago gives 10,800,000, so true; an open 1
            // hour ago gives false.
            return System.currentTimeMillis() - appOpenTime > 2 * 60 * 60 * 1000
        }


        fun recordAppOpenTime() {
            Config.getPreferences().putLong(KEY_APP_OPEN_TIME, System.currentTimeMillis())
        }

        private fun getAppOpenTime(): Long {
            return Config.getPreferences().getLong(KEY_APP_OPEN_TIME, -1L)
        }
    }

}
