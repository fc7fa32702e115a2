/*
 * Immutable holder for an area code and a longitude and latitude. It exposes them through explicit
 * getters and is compared, hashed and printed by value, like a data class.
 */
package com.pelmelin.cdm.cache.module

class AppLocationParams(
    private val areaCode: String,
    private val longitude: Double,
    private val latitude: Double,
) {

    fun getAreaCode(): String {
        return areaCode
    }

    fun getLongitude(): Double {
        return longitude
    }

    fun getLatitude(): Double {
        return latitude
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppLocationParams) return false

        if (areaCode != other.areaCode) return false
        if (longitude.compareTo(other.longitude) != 0) return false
        if (latitude.compareTo(other.latitude) != 0) return false

        return true
    }

    /**
     * Mixes the same three fields that equals compares, with multiplier 31, so equal instances get
     * equal hash codes.
     */
    override fun hashCode(): Int {
        var result = areaCode.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + latitude.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppLocationParams(" +
            "areaCode=$areaCode, " +
            "longitude=$longitude, " +
            "latitude=$latitude" +
            ")"
    }

}
