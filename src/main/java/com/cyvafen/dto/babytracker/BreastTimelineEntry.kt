/*
 * Immutable breast-feed record that implements FeedTimelineEntry and adds notes, which breast was
 * used last, and optional per-side durations.
 */
package com.cyvafen.dto.babytracker

import com.cyvafen.dto.babytracker.feeding.FeedTimelineEntry
import com.cyvafen.model.track.v2.Duration
import java.time.LocalDateTime

/**
 * Per-side durations default to null, so callers may pass only totalDuration; nothing here ties
 * the sides to the total.
 */
data class BreastTimelineEntry(
    override val id: Int,
    val notes: String?,
    override val startDateTime: LocalDateTime,
    override val endDateTime: LocalDateTime?,
    override val subtype: String,
    override val inProgress: Boolean,
    override val totalDuration: Duration,
    val isRightBreastLastUsed: Boolean,
    val leftBreastDuration: Duration? = null,
    val rightBreastDuration: Duration? = null
) : FeedTimelineEntry
