/*
 * Bundles a category, timeline entries, current and last measurements, table properties and
 * historical data into one response.
 */
package com.cyvafen.model.track.v2

data class GrowthHistoricalResponse (
    val category: BabyTrackerCategory,
    val entries: List<GrowthTimelineEntryResponse>,
    val currentMeasurements: CurrentMeasurements,
    val tablesProperties: GrowthTableProperties,
    val historicalData: GrowthHistoricalData,
    val lastGrowthMeasurements : GrowthMeasurements
)
