/*
 * Wraps one nested Measurement, whose name and symbol are both plain Strings.
 */
package com.cyvafen.model.track.v2

data class OriginalMeasurement(
    val measurement: Measurement
){
    data class Measurement(
        val name: String,
        val symbol: String
    )
}
