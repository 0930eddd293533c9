/*
 * Holds one amount in both ounces and millilitres, as doubles.
 */
package com.cyvafen.model.track.v2

data class BabyTrackerAmount(
    val oz: Double,
    val ml: Double,
)
