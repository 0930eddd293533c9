package com.cyvafen.widgets.calendar.data.repository

import com.cyvafen.model.widget.CalendarEventsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository interface for Calendar Widget data.
 * Uses [Result] for communicating success/failure states.
 */
interface ICalendarWidgetRepository {

    /**
     * Fetches calendar events for the widget.
     * Returns a Flow emitting Result<CalendarEventsResponse> holding either
     * the events or the failure.
     */
    fun getCalendarEvents(): Flow<Result<CalendarEventsResponse>>
}
