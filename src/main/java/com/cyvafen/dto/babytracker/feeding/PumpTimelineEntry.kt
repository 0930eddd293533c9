/*
 * Carries one pump session as a TimelineEntry, with total and per-breast volumes and per-breast
 * durations.
 */
package com.cyvafen.dto.babytracker.feeding

import com.cyvafen.dto.babytracker.TimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement
import java.time.LocalDateTime

data class PumpTimelineEntry(
    override val id: Int,
    val notes: String?,
    override val startDateTime: LocalDateTime,
    val endDateTime: LocalDateTime?,
    val inProgress: Boolean,
    val totalAmount: VolumeMeasurement,
    val leftBreastAmount: VolumeMeasurement,
    val rightBreastAmount: VolumeMeasurement,
    val leftBreastDuration: Duration,
    val rightBreastDuration: Duration,
) : TimelineEntry
