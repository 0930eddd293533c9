/*
 * Contract for the local event cache, where every operation is a suspend function. Saving takes an
 * override flag. Reads return single LocalEvents, Flows of Events, or LocalEvents grouped by Date,
 * with a flag for filtering past events. isMultipleDaysEvent answers with an Int rather than a
 * Boolean.
 */
package com.cyvafen.classrooms.calendar.cache

import com.cyvafen.classrooms.calendar.cache.database.LocalEvent
import com.cyvafen.model.classrooms.Event

import java.util.Date

import kotlinx.coroutines.flow.Flow

interface LocalEventsRepository {
    suspend fun saveEvent(event: Event, overrideFlag: Boolean)
    suspend fun saveMultipleEvents(eventResponse: Event, overrideFlag: Boolean)

    suspend fun updateEvent(event: LocalEvent)
    suspend fun getAllEvents(filterPastFlag: Boolean): Flow<Map<Date, List<LocalEvent>>>
    suspend fun getEventById(id: String): LocalEvent
    suspend fun removeEvent(id: String)
    suspend fun removeAllEvents(id: String)
    suspend fun isMultipleDaysEvent(id: String): Int
    suspend fun dropEvents()
    suspend fun getAllLocalEventsAndConvert(): Flow<List<Event>>

    suspend fun isEventSaved(id: String): Flow<Boolean>

    suspend fun getEventsFromDate(date:String): Flow<List<LocalEvent>>
}
