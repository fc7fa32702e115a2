/*
 * Immutable bundle of area code, location text, coordinates and two integer fields.
 */
package com.pelmelin.cdm.api.params

data class PrivilegeChargeLocationParams(
    val areaCode: String,
    val locationText: String,
    val lng: Double,
    val lat: Double,
    val island: Int,
    val type: Int
)
