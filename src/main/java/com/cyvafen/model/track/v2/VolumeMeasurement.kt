/*
 * Pairs one volume in millilitres and ounces, stored as Float rather than Double.
 */
package com.cyvafen.model.track.v2

data class VolumeMeasurement(
    val ml: Float,
    val oz: Float
)
