/*
 * Immutable bottle-feed record that implements FeedTimelineEntry and adds notes, a
 * measurement-system flag and an optional total volume.
 */
package com.cyvafen.dto.babytracker

import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import com.cyvafen.model.track.v2.VolumeMeasurement
import java.time.LocalDateTime

/**
 * endDateTime and totalAmount are nullable, so consumers must handle entries that have neither.
 */
data class BottleTimelineEntry(
    override val id: Int,
    val notes: String?,
    override val startDateTime: LocalDateTime,
    override val endDateTime: LocalDateTime?,
    override val totalDuration: Duration,
    override val inProgress: Boolean,
    override val subtype: String,
    val isMetricSystem: Boolean,
    val totalAmount: VolumeMeasurement?
) : FeedTimelineEntry
