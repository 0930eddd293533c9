/*
 * Holds one immutable snapshot of a screen listing past and upcoming calendar events, with its
 * loading, load-more and error flags.
 */
package com.cyvafen.calendar.myevents

import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.events.eventvalues.Source

/**
 * Defaults describe the first load: both sides loading, no events or error, and both load-more
 * texts shown.
 */
data class UiState(
    val isLoadingPast: Boolean = true,
    val isLoadingFuture: Boolean = true,
    val occurredError: Boolean = false,
    val pastEvents: List<CalendarEventV5> = listOf(),
    val upcomingEvents: List<CalendarEventV5> = listOf(),
    val language: String = "",
    val source: Source = Source.UNDEFINED,
    val isLoadingMoreUpcoming: Boolean = false,
    val isLoadingMorePast: Boolean = false,
    val isPremiumUser: Boolean = false,
    val showUpcomingLoadMoreText: Boolean = true,
    val showPastLoadMoreText: Boolean = true
)
