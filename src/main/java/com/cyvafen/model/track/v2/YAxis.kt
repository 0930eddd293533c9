/*
 * Describes an axis by a unit label, bounds typed as MinValue and MaxValue, and a Double step.
 */
package com.cyvafen.model.track.v2

data class YAxis(
    val unitOfMeasure: String,
    val minValue: MinValue,
    val maxValue: MaxValue,
    val step: Double
)
