/*
 * Describes a single timeline row wrapped around a TrackerEntry, with optional duration,
 * per-breast, volume, note, mood and end-time fields.
 */
package com.cyvafen.model.track.v2

import java.time.LocalDateTime

/**
 * Only entry must be supplied; every other field falls back to its default (null, an empty type
 * string, or not in progress), and the data class gives value equality and copy over all of them.
 */
@Deprecated("So TimelineEntry based on sleep entities, this need to be adjusted but for now lets add the equivalent of Timeline Entries")
data class TimelineEntry(
    val id: Int? = null,
    val entry: TrackerEntry,
    val totalDuration: Int? = null,
    val leftBreastDuration: Int? = null,
    val rightBreastDuration: Int? = null,
    val isRightBreastLastUsed: Boolean? = null,
    val totalAmount: VolumeMeasurement? = null,
    val amountLeftBreast: VolumeMeasurement? = null,
    val amountRightBreast: VolumeMeasurement? = null,
    val notes: String? = null,
    val mood: Int? = null,
    val durationTime: String? = null,
    val end : LocalDateTime? = null,
    val type: String = "",
    val isInProgress: Boolean = false
)
