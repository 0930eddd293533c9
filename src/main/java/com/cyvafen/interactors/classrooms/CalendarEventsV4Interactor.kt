/*
 * Loads calendar events for the current baby or pregnancy over a date range as a Flow of
 * kotlin.Result. getEventByDate reads the token and language from user prefs and the id from baby
 * prefs, calls the V4 service, and maps each CalendarEventV4 to Event. HTTP errors become
 * Result.failure, and so do exceptions thrown above catch. The work runs on ioDispatcher.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.api.CalendarServiceV4
import com.cyvafen.data.IBabyPrefs
import com.cyvafen.data.IUserPrefsV2
import com.cyvafen.interactors.extension.getToken
import com.cyvafen.model.calendar.CalendarEventV4
import com.cyvafen.model.classrooms.Event
import java.time.LocalDate
import kotlin.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CalendarEventsV4Interactor(
    private val calendarGroupServiceV4: CalendarServiceV4,
    private val userPrefs: IUserPrefsV2,
    private val babyPrefs: IBabyPrefs,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * selectedDate defaults to today's ISO date. With requireTomorrowsEvents the end date is
     * tomorrow counted from today, not from selectedDate.
     */
    fun getEventByDate(selectedDate: String = LocalDate.now().toString(), requireTomorrowsEvents: Boolean = false): Flow<Result<List<Event>>> {
        return flow {
            val response = calendarGroupServiceV4.getEventByRangeDate(
                authorization = userPrefs.getToken(),
                locale = userPrefs.language,
                startedAt = selectedDate,
                endedAt = if (requireTomorrowsEvents) LocalDate.now().plusDays(1).toString() else selectedDate,
                babyId = babyPrefs.babyId.takeUnless { babyPrefs.isPrenatal },
                pregnancyId = babyPrefs.babyId.takeIf { babyPrefs.isPrenatal },
            )
            if(response.isSuccessful) {
                // A null body, data or events list counts as success with no events.
                val eventList = response.body()?.data?.events
                if(eventList != null) {
                    val eventsTransform = transformEventsV4ToEvent(eventList)
                    emit(Result.success(eventsTransform))
                } else {
                    emit(Result.success(emptyList()))
                }
            } else {
                // use closes the error body after reading it. With no error body, the Throwable's
                // message is null.
                emit(Result.failure(Throwable(response.errorBody()?.use { it.string() })))
            }
        }.catch { throwable ->
            emit(Result.failure(throwable))
        }.flowOn(ioDispatcher)
    }

    /**
     * A null multipleDays becomes false, and a null conference url becomes an empty string.
     * expertName takes the first expert's name, or null when there are no experts.
     */
    private fun transformEventsV4ToEvent(eventsList: List<CalendarEventV4>): List<Event> {
        return eventsList.map { eventV4 ->
            Event(
                id = eventV4.id,
                title = eventV4.title,
                allDay = eventV4.allDay,
                multipleDays = eventV4.multipleDays ?: false,
                description = eventV4.description,
                startDate = eventV4.startedAt,
                endDate = eventV4.finishedAt,
                location = eventV4.location,
                conferenceUrl = eventV4.videoConferencing.url ?: "",
                createdBy = eventV4.createdBy.firstName,
                updatedAt = eventV4.updatedAt,
                rRule = eventV4.rrule,
                isAlreadySaved = eventV4.isAlreadySaved,
                locked = eventV4.locked,
                dapLifesChecked = eventV4.dapLifesChecked,
                color = eventV4.color,
                expertName = eventV4.experts.firstOrNull()?.name
            )
        }
    }

    companion object
}
