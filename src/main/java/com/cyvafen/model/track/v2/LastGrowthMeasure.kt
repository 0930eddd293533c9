/*
 * Groups height, weight and head circumference, each held as its own LastMeasurementUnit value.
 */
package com.cyvafen.model.track.v2

data class LastGrowthMeasure(
    val height: LastMeasurementUnit,
    val weight: LastMeasurementUnit,
    val headCircumference: LastMeasurementUnit
)
