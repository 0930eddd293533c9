package com.cyvafen.model.track.v2

/**
 * The unit of the last recorded measurement, e.g. name "Milliliters", symbol "ml".
 */
data class LastMeasurementUnit(
    val name: String,
    val symbol: String
)
