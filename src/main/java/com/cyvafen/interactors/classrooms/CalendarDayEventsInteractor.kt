/*
 * Fetches one day's calendar events using the stored calendar token and group id, then keeps only
 * events whose local start-to-end date span covers that day. Failures raised after subscription
 * come back as Result.Failure instead of a Single error, so subscribers check the Result type.
 */
package com.cyvafen.interactors.classrooms

import com.cyvafen.classrooms.api.CalendarService
import com.cyvafen.data.IClassroomsPrefs
import com.cyvafen.interactors.extension.getCalendarToken
import com.cyvafen.model.classrooms.Event
import com.cyvafen.utilities.formatTo
import com.cyvafen.utilities.fromUtcToLocalDate

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.rxSingle

import java.text.SimpleDateFormat
import java.util.Locale

class CalendarDayEventsInteractor(
    private val calendarService: CalendarService,
    private val classroomsPrefs: IClassroomsPrefs
) {

    fun getDayEvents(selectedDate: String): Single<Result> {
        // selectedDate is in yyyy-MM-dd form
        val dateParts = selectedDate.split("-")
        // Parsing runs eagerly, outside the Single, so a string without three numeric
        // dash-separated parts throws to the caller.
        val day = dateParts[2].toInt()
        val month = dateParts[1].toInt()
        val year = dateParts[0].toInt()

        return rxSingle {
            calendarService.getDayEventsByBaby(
                classroomsPrefs.getCalendarToken(),
                day,
                month,
                year,
                classroomsPrefs.calendarGroupId.toString()
            )
        }.map { response ->
            val filteredEvents = filterEventsForToday(selectedDate, response.body()!!.data)
            // A null body throws inside map, and onErrorReturn turns that into Failure like any
            // service error.
            Result.Success(filteredEvents) as Result
        }.onErrorReturn {
            Result.Failure(it) as Result
        }
    }

    private fun filterEventsForToday(todayDate: String, events: List<Event>): List<Event> {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val eventsForToday = mutableListOf<Event>()
        events.forEach {
            // Converting to a local date and reparsing drops the time of day, so an event spanning
            // several days matches each of them.
            val startDateParsed = format.parse(it.startDate.fromUtcToLocalDate().formatTo("yyyy-MM-dd"))
            val endDateParsed = format.parse(it.endDate.fromUtcToLocalDate().formatTo("yyyy-MM-dd"))
            val today = format.parse(todayDate)
            // Both bounds are inclusive, so a one-day event matches when start, end and today are
            // equal.
            if (today >= startDateParsed && today <= endDateParsed)
                eventsForToday.add(it)
        }
        return eventsForToday
    }

    sealed class Result {
        data class Success(val events: List<Event>) : Result()
        data class Failure(val error: Throwable) : Result()
    }

}
