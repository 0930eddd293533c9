/*
 * One growth item with a measurement time and non-null height, weight and head measures.
 */
package com.cyvafen.model.track.v2

data class GrowthItemResponse(
    val measuredAt: MeasuredAt,
    val height: GrowthMeasures,
    val weight: GrowthMeasures,
    val headCircumference: GrowthMeasures
)
