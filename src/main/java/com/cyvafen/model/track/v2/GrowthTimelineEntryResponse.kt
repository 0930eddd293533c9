/*
 * Describes one growth timeline entry: health check id, measurement time, three measures and
 * notes, every field nullable so absent JSON keys read as null.
 */
package com.cyvafen.model.track.v2

data class GrowthTimelineEntryResponse(
    val healthCheckId: Int?,
    val measuredAt: MeasuredAt?,
    val weight: GrowthMeasures?,
    val height: GrowthMeasures?,
    val headCircumference: GrowthMeasures?,
    val notes: String?
)
