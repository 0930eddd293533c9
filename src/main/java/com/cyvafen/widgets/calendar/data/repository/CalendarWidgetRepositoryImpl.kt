package com.cyvafen.widgets.calendar.data.repository

import com.cyvafen.interactors.widgets.CalendarWidgetDataSource
import com.cyvafen.model.widget.CalendarEventsResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository implementation for Calendar Widget data.
 * Delegates to CalendarWidgetDataSource to fetch calendar events.
 */
class CalendarWidgetRepositoryImpl(
    private val calendarWidgetDataSource: CalendarWidgetDataSource
) : ICalendarWidgetRepository {

    override fun getCalendarEvents(): Flow<Result<CalendarEventsResponse>> {
        // Returns the data source's flow as is, with no caching, retry or mapping added.
        return calendarWidgetDataSource.getCalendarEvents()
    }
}
