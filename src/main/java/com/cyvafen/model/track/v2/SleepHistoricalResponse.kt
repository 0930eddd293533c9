/*
 * Groups one category's sleep entries with average wake window, average nap duration and
 * historical data, and only the total time slept may be null.
 */
package com.cyvafen.model.track.v2

data class SleepHistoricalResponse(
    val category: BabyTrackerCategory,
    val entries: List<SleepItemResponse>,
    val avgWakeWindow: BabyTrackerDuration,
    val avgNapDuration: BabyTrackerDuration,
    val historicalData: HistoricalSleepData,
    val totalTimeSlept: Double?,
)
