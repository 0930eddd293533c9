/*
 * Holds one read-only value per tracked category for a summary of last entries; all ten properties
 * are required and non-null.
 */
package com.cyvafen.model.track.v2

class SummaryLastEntryResponse(
    val lastFeedMeasurement: LastMeasurementUnit,
    val lastGrowthMeasurements: LastGrowthMeasure,
    val lastPumpMeasurement: LastMeasurementUnit,
    val sleep: SleepItemResponse,
    val feed: FeedLastEntry,
    val pump: PumpLastEntry,
    val diaper: DiaperEntryResponse,
    val solids: SolidsEntryResponse,
    val routines: RoutinesEntryResponse,
    val growth: GrowthTimelineEntryResponse,
)
