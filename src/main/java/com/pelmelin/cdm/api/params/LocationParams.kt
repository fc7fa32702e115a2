/*
 * Pairs a location type with an optional, possibly null, map location.
 */
package com.pelmelin.cdm.api.params

import com.amap.api.location.AMapLocation
import com.pelmelin.cdm.constant.APPTYPE

data class LocationParams(val type: APPTYPE.LOCATION_TYPE, val aMapLocation: AMapLocation?)
