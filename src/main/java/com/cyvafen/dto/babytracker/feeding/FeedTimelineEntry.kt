package com.cyvafen.dto.babytracker.feeding

import com.cyvafen.dto.babytracker.TimelineEntry

/**
 * Feed entries add an in-progress flag to the shared timeline fields.
 */
interface FeedTimelineEntry : TimelineEntry {
    val inProgress: Boolean
}
