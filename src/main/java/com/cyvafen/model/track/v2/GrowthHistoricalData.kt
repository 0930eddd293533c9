/*
 * Wraps a single growth flag inside historical growth data.
 */
package com.cyvafen.model.track.v2

data class GrowthHistoricalData (
    val growth : Boolean
)
