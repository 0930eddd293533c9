/*
 * Describes an axis by a unit label, Double minimum and maximum bounds, and a step size.
 */
package com.cyvafen.model.track.v2

data class XAxis(
    val unitOfMeasure: String,
    val minValue: Double,
    val maxValue: Double,
    val step: Double
)
