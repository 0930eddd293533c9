/*
 * Describes one sleep record with times as strings, durations as BabyTrackerDuration and an
 * attached SleepCheckMood, and every field may be null.
 */
package com.cyvafen.model.track.v2

data class SleepItemResponse(
    val healthCheckId: Int?,
    val startedAt: String?,
    val endedAt: String?,
    val timeSlept: BabyTrackerDuration?,
    val healthCheckMood: SleepCheckMood?,
    val wakeWindow: BabyTrackerDuration?,
    val notes: String?,
    val displayedAt: String?,
    val createdAt: String?,
    val updatedAt: String?,
)
