/*
 * Groups five interactors behind one class so callers reach calendar event queries and saving
 * through a single dependency. Each method forwards its arguments straight to one interactor and
 * returns that interactor's Flow of Result unchanged. No method here caches, maps or shares state
 * between calls.
 */
package com.cyvafen.classrooms.calendarkinedu

import com.cyvafen.interactors.classrooms.CalendarEventsV4Interactor
import com.cyvafen.interactors.classrooms.GetCalendarEventDetailByIdInteractor
import com.cyvafen.interactors.classrooms.GetCalendarFutureSavedEventsInteractor
import com.cyvafen.interactors.classrooms.GetCalendarPastSavedEventsInteractor
import com.cyvafen.interactors.classrooms.SaveUnsaveCalendarEventInteractor
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.calendar.FavEventResponse
import com.cyvafen.model.calendar.PagedEvents
import com.cyvafen.model.classrooms.Event
import kotlinx.coroutines.flow.Flow

/**
 * saveUnSaveEvent defaults save to false, so a call with only an eventId sends false. An explicit
 * null is accepted and forwarded as is. pageSize and pageNumber reach the interactors with no
 * range checks here.
 */
class CalendarLiveRepository(
    private val calendarEventsV4Interactor: CalendarEventsV4Interactor,
    private val calendarLiveEventDetailInteractor: GetCalendarEventDetailByIdInteractor,
    private val calendarFutureSavedEventsInteractor: GetCalendarFutureSavedEventsInteractor,
    private val calendarPastSavedEventsInteractor: GetCalendarPastSavedEventsInteractor,
    private val calendarLiveSaveEventInteractor: SaveUnsaveCalendarEventInteractor
) {

    /**
     * Get events by date
     */
    fun getEventByDate(selectedDate: String): Flow<Result<List<Event>>> =
        calendarEventsV4Interactor.getEventByDate(selectedDate)

    /**
     * Get event detail by id
     */
    fun getEventDetailById(eventId: String): Flow<Result<Event>> =
        calendarLiveEventDetailInteractor.getEventById(eventId)

    /**
     * Get future saved events
     */
    fun getFutureSavedEvents(pageSize: Int, pageNumber: Int): Flow<Result<PagedEvents<CalendarEventV5>>> =
        calendarFutureSavedEventsInteractor.getFutureSavedEvents(pageSize, pageNumber)

    /**
     * Get past saved events
     */
    fun getPastSavedEvents(pageSize: Int, pageNumber: Int): Flow<Result<PagedEvents<CalendarEventV5>>> =
        calendarPastSavedEventsInteractor.getPastSavedEvents(pageSize, pageNumber)

    /**
     * Save or unsave event
     */
    fun saveUnSaveEvent(eventId: String, save: Boolean? = false): Flow<Result<FavEventResponse>> =
        calendarLiveSaveEventInteractor.saveEvent(eventId, save)
}
