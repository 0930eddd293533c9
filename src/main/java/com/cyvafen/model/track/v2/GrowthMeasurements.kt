/*
 * Groups the latest height, weight and head circumference readings, each as a LastMeasurementUnit.
 */
package com.cyvafen.model.track.v2

data class GrowthMeasurements(
    val height: LastMeasurementUnit,
    val weight: LastMeasurementUnit,
    val headCircumference: LastMeasurementUnit
)
