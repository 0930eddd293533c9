/*
 * Holds one consumed total in two units, ounces and millilitres, both stored as Double.
 */
package com.cyvafen.model.track.v2

data class TotalConsumedAmount(
    val oz: Double,
    val ml: Double
)
