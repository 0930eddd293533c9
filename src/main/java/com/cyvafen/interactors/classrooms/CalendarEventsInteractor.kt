/*
 * Fetches one day's calendar events for the stored calendar group as a cold Flow of Result.
 * getDayEvents builds the request from the prefs token and group id, with the range running from
 * the given day to the day getNextDay computes. It then maps each EventV2 to Event through
 * transformEventsV2ToEvent. Nothing runs until the flow is collected, and the work runs on
 * ioDispatcher.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.CalendarV2Service
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getCalendarToken
import com.cyvafen.model.calendar.EventV2
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.getFormatOfLocale
import java.util.ArrayList
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CalendarEventsInteractor(
    private val classroomPref: IClassroomsPrefs,
    private val calendarV2Service: CalendarV2Service,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Success carries the mapped events, and Failure wraps a Throwable built from the HTTP error
     * text.
     */
    sealed class Result {
        data class Success(val events: List<Event>) : Result()
        data class Failure(val t: Throwable) : Result()
    }

    /**
     * Each collection sends a fresh request and emits one Result. Exceptions from the token
     * lookup, the call or date parsing are not caught here and reach the collector.
     */
    fun getDayEvents(day: String): Flow<Result> {
        return flow {
            // endedAt is the day after day, so one call covers a single day.
            val response = calendarV2Service.getCalendarEventsRecursiveParent(
                token = classroomPref.getCalendarToken(),
                groupId = classroomPref.calendarGroupId.toString(),
                startedAt = day,
                endedAt = getNextDay(day)
            )
            if (response.isSuccessful) {
                // A missing body or null data still yields Success, with an empty list.
                val events = response.body()?.data ?: emptyList()
                val eventsTransform = transformEventsV2ToEvent(events)
                emit(Result.Success(eventsTransform))
            } else {
                // Uses the raw error body text when there is one, otherwise the HTTP status
                // message.
                val errorMessage = response.errorBody()?.string() ?: response.message()
                emit(Result.Failure(Throwable(errorMessage)))
            }
        }.flowOn(ioDispatcher)
    }

    /**
     * Fields that EventV2 does not carry keep Event's defaults. Only the first video conferencing
     * entry is kept; with none, url is empty.
     */
    private fun transformEventsV2ToEvent(eventsList: List<EventV2>): List<Event> {
        return eventsList.map { eventV2 ->
            val id = eventV2.id
            val name = eventV2.title
            val allDay = eventV2.allDay
            val multipleDays = eventV2.multipleDays
            val description = eventV2.description
            val startedAt = eventV2.startedAt
            val finishedAt = eventV2.finishedAt
            val location = eventV2.location
            val videoConferencingFirst = eventV2.videoConferencing.firstOrNull()
            val url = videoConferencingFirst?.url ?: ""
            val publicName = eventV2.createdBy.firstName
            val updatedAt = eventV2.updatedAt
            val rrule = eventV2.rrule
            Event(
                id = id,
                title = name,
                allDay = allDay,
                multipleDays = multipleDays,
                description = description,
                startDate = startedAt,
                endDate = finishedAt,
                location = location,
                url = url,
                createdBy = publicName,
                updatedAt = updatedAt,
                rRule = rrule
            )
        }
    }

    /**
     * Parses day with the yyyy-MM-dd pattern, adds one day and formats the result with the same
     * pattern. Calendar.add rolls the month and year over, so the last day of a month yields the
     * first day of the next month.
     */
    private fun getNextDay(day: String): String {
        val sdf = getFormatOfLocale(FORMAT_dd_MM_yyyy)
        val nextDate = getFormatOfLocale(FORMAT_dd_MM_yyyy)
        val calendar = Calendar.getInstance()
        calendar.time = nextDate.parse(day)
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        return sdf.format(calendar.time)
    }

    companion object {
        private const val FORMAT_dd_MM_yyyy = "yyyy-MM-dd"
    }
}
