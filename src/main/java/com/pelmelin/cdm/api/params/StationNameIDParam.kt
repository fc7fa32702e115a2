/*
 * Mutable pair of station id and name; both fields can be reassigned.
 */
package com.pelmelin.cdm.api.params

data class StationNameIDParam(var stationId: String, var stationName: String)
