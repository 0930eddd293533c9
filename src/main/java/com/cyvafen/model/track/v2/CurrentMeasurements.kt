/*
 * Holds height, weight and head circumference together; each is nullable, so any measurement may
 * be absent.
 */
package com.cyvafen.model.track.v2

data class CurrentMeasurements(
    val height: GrowthMeasures?,
    val weight: GrowthMeasures?,
    val headCircumference: GrowthMeasures?
)
