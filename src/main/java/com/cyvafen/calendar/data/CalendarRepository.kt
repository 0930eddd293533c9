/*
 * Groups the calendar's event operations behind one class. Each method passes its arguments
 * unchanged to one of six injected interactors and returns that interactor's Flow of Result as is,
 * without mapping, caching or merging. Callers collect these flows to get event lists for a date
 * range, paged saved events, one event's detail, or the outcome of saving or unsaving an event.
 * The class keeps no state beyond the injected references.
 */
package com.cyvafen.calendar.data

import com.cyvafen.interactors.calendar.GetAllEventsInteractor
import com.cyvafen.interactors.classrooms.CalendarLiveEventDetailV4Interactor
import com.cyvafen.interactors.classrooms.FavCalendarEventInteractor
import com.cyvafen.interactors.classrooms.GetCalendarFutureSavedEventsInteractor
import com.cyvafen.interactors.classrooms.GetCalendarPastSavedEventsInteractor
import com.cyvafen.interactors.classrooms.UnFavCalendarEventInteractor
import com.cyvafen.model.calendar.CalendarEventV5
import com.cyvafen.model.calendar.EventDetailV5
import com.cyvafen.model.calendar.FavEventResponse
import com.cyvafen.model.calendar.GetAllEventsResponseV5
import com.cyvafen.model.calendar.PagedEvents
import kotlinx.coroutines.flow.Flow
import kotlin.Result

class CalendarRepository(private val getAllEvents: GetAllEventsInteractor, private val calendarFutureSavedEventsInteractor: GetCalendarFutureSavedEventsInteractor, private val calendarPastSavedEventsInteractor: GetCalendarPastSavedEventsInteractor, private val calendarLiveEventDetailInteractor: CalendarLiveEventDetailV4Interactor, private val calendarLiveSaveEventInteractor: FavCalendarEventInteractor, private val unFavCalendarEventInteractor: UnFavCalendarEventInteractor) {

    /**
     * This is the only suspending method here, so it must be called from a coroutine; the other
     * methods return their flows directly.
     */
    suspend fun getAllEvents(timezone: String, startDate: String, endDate: String): Flow<Result<GetAllEventsResponseV5>> {
        return getAllEvents.getAllEvents(timezone, startDate, endDate)
    }

    /**
     * Upcoming and past saved events come from separate interactors. Page and pageSize are passed
     * through as given, so the interactor sets the page numbering base and the limits.
     */
    fun getFutureSavedEvents(page: Int, pageSize: Int): Flow<Result<PagedEvents<CalendarEventV5>>> {
        return calendarFutureSavedEventsInteractor.getFutureSavedEvents(page, pageSize)
    }

    fun getPastSavedEvents(page: Int, pageSize: Int): Flow<Result<PagedEvents<CalendarEventV5>>> {
        return calendarPastSavedEventsInteractor.getPastSavedEvents(page, pageSize)
    }

    fun getEventDetailById(eventId: String): Flow<Result<EventDetailV5>> {
        return calendarLiveEventDetailInteractor.getEventById(eventId)
    }

    /**
     * Saving and unsaving use different interactors, but both report a FavEventResponse.
     */
    fun favEvent(eventId: String): Flow<Result<FavEventResponse>> {
        return calendarLiveSaveEventInteractor.favEvent(eventId)
    }

    fun unFavEvent(eventId: String): Flow<Result<FavEventResponse>> {
        return unFavCalendarEventInteractor.unFavEvent(eventId)
    }
}
