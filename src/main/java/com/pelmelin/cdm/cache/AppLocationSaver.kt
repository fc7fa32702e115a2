/*
 * Keeps the current area code and coordinates both on the application object and as JSON in
 * preferences. getAppLocation prefers the in-memory copy, then the stored JSON, then an empty
 * default.
 */
package com.pelmelin.cdm.cache

import com.pelmelin.cdm.AppApplication
import com.pelmelin.cdm.cache.module.AppLocationParams
import com.pelmelin.cdm.utils.GsonUtil
import com.pelmelin.framework.common.Config

object AppLocationSaver {

    /**
     * Fallback for missing or unparsable JSON: an empty area code at 0.0, 0.0.
     */
    private val defaultLocation =
        AppLocationParams("", 0.0, 0.0)

    fun saveAppLocation(areaCode: String, longitude: Double, latitude: Double) {
        try {
            val application = Config.getContext().applicationContext as AppApplication
            // Set before serializing, so a JSON or write failure still leaves the in-memory value
            // updated.
            application.locationParams = AppLocationParams(areaCode, longitude, latitude)

            val sceneListJson: String? = GsonUtil.getGson().toJson(application.locationParams)
            Config.getPreferences().putString("KeyAppLocation", sceneListJson)
        } catch (thr: Exception) {

        }
    }


    fun getAppLocation(): AppLocationParams {
        val application = Config.getContext().applicationContext as AppApplication
        val locationParams = application.locationParams
        if (locationParams != null) {
            return locationParams
        }

        // The parsed value is not put back on the application, so each later call parses again
        // until saveAppLocation runs.
        return readCachedLocation()
    }

    private fun readCachedLocation(): AppLocationParams {
        val locationJson = Config.getPreferences().getString("KeyAppLocation", "")
        if (locationJson.isNullOrEmpty()) return defaultLocation
        try {
            return GsonUtil.getGson().fromJson(locationJson, AppLocationParams::class.java)
        } catch (thr: Exception) {
        }

        return defaultLocation
    }

}
