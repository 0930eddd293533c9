package com.cyvafen.model.track.v2

/**
 * A unit of measurement, e.g. name "Kilograms", symbol "kg".
 */
data class BabyTrackerMeasurement(
    val name: String,
    val symbol: String
)
