package com.cyvafen.dto.babytracker.feeding

import com.cyvafen.dto.babytracker.TimelineEntry
import com.cyvafen.model.track.v2.Duration
import java.time.LocalDateTime

/**
 * Feed entries add an in-progress flag, an end time, a total duration and a subtype to the
 * shared timeline fields.
 */
interface FeedTimelineEntry : TimelineEntry {
    val inProgress: Boolean
    val endDateTime: LocalDateTime?
    val totalDuration: Duration
    val subtype: String
}
