/*
 * Holds pump records as immutable data classes: an optional average volume, a list of sessions, a
 * history flag and the last measurement. Each session keeps left and right amounts, durations and
 * start and end times separately, with times as strings.
 */
package com.cyvafen.model.track.v2

/**
 * Only historicalData and lastPumpMeasurement must be supplied; entries defaults to an empty list
 * rather than null.
 */
data class PumpCategory(
    val averageQuantityPumped: VolumeMeasurement? = null,
    val entries: List<Entry> = emptyList(),
    val historicalData: HistoricalData,
    val lastPumpMeasurement: LastMeasurementUnit,
) {
    data class Entry(
        val amountLeftBreast: VolumeMeasurement,
        val amountRightBreast: VolumeMeasurement,
        val displayedAt: String,
        val durationLeftBreast: Duration,
        val durationRightBreast: Duration,
        val healthCheckId: Int,
        val leftBreast: PumpDateTime,
        val notes: String,
        val originalMeasurement: OriginalMeasurement,
        val rightBreast: PumpDateTime,
        val totalAmount: VolumeMeasurement,
        val startedAt: String,
        val createdAt: String,
        val updatedAt: String,
    ) {
        data class PumpDateTime(
            val endedAt: String,
            val startedAt: String,
        )
    }

    data class HistoricalData(
        val pump: Boolean,
    )
}
